/*
 * Launches MainActivity under Robolectric with native graphics and prints each row as its 1-based
 * number, title and thumbnail URL. It then draws the window's decor view into a bitmap and writes
 * it to target/start.png.
 */
package com.example.gurugobind1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gurugobind1.Adapter.VideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: launches MainActivity, prints its list and saves the screen as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        RecyclerView list = activity.findViewById(R.id.video_list);
        // Every row must be laid out, otherwise row returns null and reading its name throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            VideoAdapter.ViewHolder row = MainActivityTest.row(activity, i);
            System.out.println((i + 1) + ". " + row.name.getText() + "  " + MainActivityTest.thumbnailUrl(row));
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist or FileOutputStream throws; the quality value
        // 100 is ignored for lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

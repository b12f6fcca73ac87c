/*
 * Checks the AdMob app-open mediator against the AppOpenAd.load shown, which succeeds for any
 * non-empty placement id and fails an empty one with code 1. Each test builds and loads a mediator
 * through the load helper. A shared listener records every callback argument in heard: a Partner
 * on success, a reason string on failure. This lets tests assert both the order and the count of
 * callbacks.
 */
package app.ads.appopen.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.greedygame.core.app_open_ads.core.GGAppOpenAdsImpl;
import com.greedygame.core.app_open_ads.exposed.AdOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.core.mediation.Partner;
import app.ads.core.mediation.builder.AdBuilder;

@RunWith(RobolectricTestRunner.class)
public class AdmobAppOpenAdsMediatorTest {
    /**
     * JUnit makes a new test instance for each test method, so heard starts empty in every test.
     */
    private final List<Object> heard = new ArrayList<>();
    private final AdBuilder.Listener listener = new AdBuilder.Listener() {
        @Override
        public void onAdLoaded(Partner partner) {
            heard.add(partner);
        }

        @Override
        public void onAdLoadFailed(String reason) {
            heard.add(reason);
        }
    };

    /**
     * AppOpenAd.load calls its callback before returning, so the ad, the load time and the
     * listener calls are all set when this returns.
     */
    private AdmobAppOpenAdsMediator load(String placementId) {
        AdmobAppOpenAdsMediator mediator = new AdmobAppOpenAdsMediator(new AdBuilder(new Partner(placementId), listener));
        mediator.loadAd();
        return mediator;
    }

    @Test
    public void successfulLoadKeepsTheAdAndTellsTheListener() {
        // Taken before the load, so a load time recorded during the load must be at least this
        // value.
        long before = System.currentTimeMillis();
        AdmobAppOpenAdsMediator mediator = load("placement-1");

        AppOpenAd ad = mediator.getAppOpenAd();
        assertEquals("placement-1", ad.getAdUnitId());
        assertEquals(AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, ad.getOrientation());
        assertTrue(mediator.getLastLoadTime() >= before);
        assertEquals(List.of(mediator.getPartner()), heard);
        assertSame(ad, mediator.createResult().getAd());
    }

    @Test
    public void anyOrientationButPortraitRequestsLandscape() {
        try {
            // g is a shared static, so the finally block restores PORTRAIT for later tests in the
            // same JVM; null here must still give a landscape request.
            GGAppOpenAdsImpl.g.d = null;
            assertEquals(AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, load("placement-1").getAppOpenAd().getOrientation());
        } finally {
            GGAppOpenAdsImpl.g.d = AdOrientation.PORTRAIT;
        }
    }

    @Test
    public void failedLoadReportsTheReasonAndKeepsNoAd() {
        AdmobAppOpenAdsMediator mediator = load("");

        assertNull(mediator.getAppOpenAd());
        assertEquals(0L, mediator.getLastLoadTime());
        assertNull(mediator.createResult().getAd());
        assertEquals(1, heard.size());
        String reason = (String) heard.get(0);
        // The reason includes the LoadAdError data-class string, so this prefix pins code 1 from
        // the empty id; the two spaces after the dash are part of the expected text.
        assertTrue(reason, reason.startsWith("Admob app open ad load failed reason -  LoadAdError(code=1"));
    }
}

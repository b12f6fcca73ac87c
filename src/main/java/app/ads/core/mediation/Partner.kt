package app.ads.core.mediation

/** The ad network slot a mediator loads from. */
class Partner(val placementId: String)

package unnamed

/** The presenter of a drama page whose content comes from a third-party feed: it loads nothing itself. */
class DramaPresenter

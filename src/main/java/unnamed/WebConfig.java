package unnamed;

/** The web cache's set-up: which resource handler serves the pages. */
public final class WebConfig {
    private WebConfig() {
    }

    public static class Builder {
        private WebResourceHandler resourceHandler;

        public Builder setResourceHandler(WebResourceHandler resourceHandler) {
            this.resourceHandler = resourceHandler;
            return this;
        }

        public WebResourceHandler getResourceHandler() {
            return resourceHandler;
        }
    }
}

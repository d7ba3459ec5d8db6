package unnamed;

/** The web view client's set-up: which resource handler it hands on to. */
public final class WebResourceSetup {
    private WebResourceSetup() {
    }

    public static class Config {
        private WebResourceHandler webResourceHandler;

        public Config setWebResourceHandler(WebResourceHandler webResourceHandler) {
            this.webResourceHandler = webResourceHandler;
            return this;
        }

        public WebResourceHandler getWebResourceHandler() {
            return webResourceHandler;
        }
    }
}

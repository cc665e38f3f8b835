// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.SplashAdRequest and its Builder. The app's name is
// shown on the splash; its logo (a drawable id) is kept.
package sg.bigo.ads.api;

public class SplashAdRequest {
    final String slotId;
    final int appLogo;
    final String appName;

    private SplashAdRequest(Builder builder) {
        slotId = builder.slotId;
        appLogo = builder.appLogo;
        appName = builder.appName;
    }

    public static class Builder {
        private String slotId;
        private int appLogo;
        private String appName;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAppLogo(int appLogo) {
            this.appLogo = appLogo;
            return this;
        }

        public Builder withAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(this);
        }
    }
}

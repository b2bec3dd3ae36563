// Stand-in for the JPush device SDK's collect settings (push service; not served here).
package cn.jpush.android.data;

/** Which network details the push SDK may collect. */
public class JPushCollectControl {

    private final boolean ssid;
    private final boolean bssid;

    private JPushCollectControl(Builder builder) {
        this.ssid = builder.ssid;
        this.bssid = builder.bssid;
    }

    @Override
    public String toString() {
        return "ssid=" + ssid + ", bssid=" + bssid;
    }

    public static class Builder {
        private boolean ssid = true;
        private boolean bssid = true;

        public Builder ssid(boolean collect) {
            this.ssid = collect;
            return this;
        }

        public Builder bssid(boolean collect) {
            this.bssid = collect;
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(this);
        }
    }
}

package adnetwork;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN, not a real ad network. It takes the place of the ad networks' own SDKs (facebook,
 * applovin, admob, vungle, chartboost), which are outside ad services and are not rebuilt here.
 * It answers each ad request on the main thread: by default with a fill (a new ad id, a revenue
 * event, and for a video a duration); for an ad source set with setError, with that error code
 * and message instead; for one set with setNoAnswer, not at all.
 */
public final class AdNetwork {

    public interface Listener {
        void onFill(Ad ad);

        void onFail(String code, String message);

        void onRevenue(Ad ad);
    }

    public static final class Ad {
        public final String id;
        public final double revenue;
        public final long durationMs;

        Ad(String id, double revenue, long durationMs) {
            this.id = id;
            this.revenue = revenue;
            this.durationMs = durationMs;
        }
    }

    private static final double REVENUE = 0.0015;
    private static final long VIDEO_DURATION_MS = 30 * 1000;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, String[]> answers = new ConcurrentHashMap<>();
    private static final AtomicLong lastId = new AtomicLong();

    public static void setError(String adSource, String code, String message) {
        answers.put(adSource, new String[]{code, message});
    }

    public static void setNoAnswer(String adSource) {
        answers.put(adSource, new String[0]);
    }

    public static void setFill(String adSource) {
        answers.remove(adSource);
    }

    public static void request(final String network, final String adSource, final boolean video, final Listener listener) {
        final String[] answer = answers.get(adSource);
        if (answer != null && answer.length == 0) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onFail(answer[0], answer[1]);
                    return;
                }
                final Ad ad = new Ad(network + "-" + lastId.incrementAndGet(), REVENUE, video ? VIDEO_DURATION_MS : 0);
                listener.onFill(ad);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRevenue(ad);
                    }
                });
            }
        });
    }
}

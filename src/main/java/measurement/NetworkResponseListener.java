package measurement;

import java.util.Map;

/** Hears the answer to a network request. */
public interface NetworkResponseListener {
    void onDeferredLinkResponse(String url, int status, Throwable error, byte[] body, Map headers);
}

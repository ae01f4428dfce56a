package com.inmobi.ads;

/**
 * Stand-in for the InMobi ads SDK (an ad service): why a request failed.
 */
public class InMobiAdRequestStatus {
    public enum StatusCode {
        NO_ERROR("No error"),
        NO_FILL("Ad request successful but no ad served");

        private final String message;

        StatusCode(String message) {
            this.message = message;
        }
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return statusCode.message;
    }
}

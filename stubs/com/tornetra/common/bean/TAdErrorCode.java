package com.tornetra.common.bean;

/**
 * Stand-in for the mediation SDK's error code of an ad.
 */
public class TAdErrorCode {
    public static final TAdErrorCode INMOBI_INIT_ERROR = new TAdErrorCode(1034, "InMobi SDK init failed");

    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}

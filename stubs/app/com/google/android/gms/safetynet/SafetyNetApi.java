// Stand-in for play-services-safetynet's SafetyNetApi (see SafetyNet.java): only the reCAPTCHA
// response type, which the stand-in client never produces.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    class RecaptchaTokenResponse {
        private final String tokenResult;

        public RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}

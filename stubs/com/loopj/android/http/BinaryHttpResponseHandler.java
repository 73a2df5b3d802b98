// Stand-in replacement for android-async-http 1.4.x (com.loopj.android.http): the served 1.4.4 needs Apache HttpClient at run time; old handler API.
package com.loopj.android.http;

/** Receives a GET's body as bytes, or the failure, on the main thread. */
public class BinaryHttpResponseHandler {
    public void onSuccess(byte[] binaryData) {
    }

    public void onFailure(Throwable error) {
    }
}

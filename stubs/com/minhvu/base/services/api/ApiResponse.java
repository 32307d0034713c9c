// Stand-in for the maker's base library com.minhvu.base, which is not served: only the members this app calls.
package com.minhvu.base.services.api;

/**
 * The outcome of one API call: whether it succeeded, and the parsed body.
 */
public class ApiResponse {

    private final boolean success;
    private final Object data;

    public ApiResponse(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }
}

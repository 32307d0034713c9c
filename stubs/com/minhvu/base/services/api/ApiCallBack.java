// Stand-in for the maker's base library com.minhvu.base, which is not served: only the members this app calls.
package com.minhvu.base.services.api;

public interface ApiCallBack {

    void onComplete(ApiResponse apiResponse);
}

// Stand-in for the Weibo SDK: the handler of responses.
package com.sina.weibo.sdk.api.share;

public interface e {

	interface a_2 {
		void onResponse(c baseResp);
	}
}

/*
 * Checks, under Robolectric with a plain Application, the OkHttp requests that two request
 * builders produce. The coupons request carries a bearer header only when it is given a token. The
 * terms request goes to a fixed URL with a one-line basic header.
 */
package tk.misalia.is.teogkaffi.webUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tk.misalia.is.teogkaffi.webUtil.Requests.GetCouponsRequest;
import tk.misalia.is.teogkaffi.webUtil.Requests.GetTermsRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestBuildersTest {

    @Test
    public void tokenGetWithoutTokenHasNoAuthorization() {
        // An empty token still yields an Authorization header whose value is just "Bearer"; only a
        // null token leaves the header out.
        Request withToken = new GetCouponsRequest.Builder("").build().toRequest();
        assertEquals("GET", withToken.method());
        assertEquals("Bearer", withToken.header("Authorization"));
        Request without = new GetCouponsRequest.Builder(null).build().toRequest();
        assertNull(without.header("Authorization"));
    }

    @Test
    public void shopifyGetSendsBasicAuth() {
        Request request = new GetTermsRequest.Builder().build().toRequest();
        assertEquals("GET", request.method());
        assertEquals("https://shop.example/admin/api/2019-10/pages/6647382118.json", request.url().toString());
        assertEquals("Basic U0hPUElGWV9BUElfS0VZOlNIT1BJRllfQVBJX1BBU1NXT1JE", request.header("Authorization"));
        // The header value must stay on one line, so an encoder that wraps its output would fail
        // here.
        assertFalse(request.header("Authorization").contains("\n"));
    }
}

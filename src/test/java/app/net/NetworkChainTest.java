/*
 * Runs the app's network stack in a JVM test: it builds the API client through the Retrofit
 * provider, wraps it in the forwarding service, sends a password login to the stub server and
 * checks the user that comes back. The server is started once for the class, before any test
 * builds a client.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvito.qyyz.entity.response.LoginEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ForwardingApiService;
import app.provider.ImplProvider;
import stubserver.StubServer;

/** The app's network chain against the stub server: log in by password, read the user. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChainTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void loginByPasswordReturnsTheUser() {
        ForwardingApiService api = new ForwardingApiService(
                ApiClientFactory.create(new RetrofitApiProvider()).get(), ImplProvider.getInstance().get());

        // blockingFirst waits on the calling thread for the first item after
        // ResponseTransformer.handleResult, so the login finishes before the assertions run; an
        // error from the chain is thrown here and fails the test.
        LoginEntity user = api.loginByPwd("13800000000", "123456")
                .compose(ResponseTransformer.handleResult())
                .blockingFirst();

        assertEquals("Tester", user.getNickName());
        assertFalse(user.getToken().isEmpty());
    }
}

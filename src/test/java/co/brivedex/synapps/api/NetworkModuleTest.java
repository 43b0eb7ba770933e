package co.brivedex.synapps.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import co.brivedex.synapps.App;
import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.models.EditProfileModel;

/** The client and converter that the injection graph builds from NetworkModule, as every screen uses them. */
public class NetworkModuleTest extends BackendTest {

    @Test
    public void eachRequestCarriesTheTokenStoredLastAndAnswersMapOntoModels() throws Exception {
        NetworkModule module = new NetworkModule();
        App app = App.getInstance();
        ApiService api = module.createRetrofit(module.createGson(),
                module.createOkHttpClient(module.createCache(app), module.createSharedPreferences(app)))
                .create(ApiService.class);

        // the token is saved after the client is built, as a login does
        int id = signIn("rex");
        EditProfileModel me = api.getCurrentUser().blockingFirst().getData();
        assertEquals(id, me.getId());
        assertEquals("rex@mail.test", me.getEmail());

        int other = signIn("tom");
        assertEquals(other, api.getCurrentUser().blockingFirst().getData().getId());
    }
}

/*
 * Sets up process-wide state when the app starts: an encrypted Realm default configuration at
 * schema version 5 with a migration, a ViewPump font interceptor, and an OkHttpClient that is
 * built on first use and then shared. onCreate opens the Realm once, so a file that cannot be
 * opened or needs migration is found at start. In that case the error is recorded, and the file is
 * deleted and recreated empty under the same name and key. Activities get the client through
 * requireHttpClient, so all of them share one instance.
 */
package tk.misalia.`is`.teogkaffi.activity

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import app.input.SecureKeyStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.realm.RealmConfiguration
import io.realm.Realm
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import java.util.concurrent.TimeUnit
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.Migration

class MainApplication : Application() {
    var httpClient: OkHttpClient? = null

    /**
     * Builds the client on the first call and returns the same one afterwards. The !! relies on
     * createHttpClient assigning the field whenever it is null.
     */
    fun requireHttpClient(): OkHttpClient {
        if (httpClient == null) {
            httpClient = createHttpClient()
        }
        return httpClient!!
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    fun createHttpClient(): OkHttpClient? {
        if (httpClient == null) {
            val builder = OkHttpClient().newBuilder()
            // Connect, write and read each time out after 230 seconds.
            builder.connectTimeout(230, TimeUnit.SECONDS)
            builder.writeTimeout(230, TimeUnit.SECONDS)
            builder.readTimeout(230, TimeUnit.SECONDS)
            // -Dteogkaffi.backend=http://127.0.0.1:PORT sends every request to that server,
            // keeping the original host in the Host header. Unset, requests go where they name.
            System.getProperty("teogkaffi.backend")?.let { backend ->
                val target = HttpUrl.get(backend)
                builder.addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(request.newBuilder().header("Host", request.url().host())
                        .url(request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                        .build())
                }
            }
            httpClient = builder.build()
        }
        return httpClient
    }

    override fun onCreate() {
        super.onCreate()
        Realm.init(applicationContext)
        val configuration: RealmConfiguration.Builder = RealmConfiguration.Builder()
        configuration.name("TeOgKaffi.realm")
        configuration.schemaVersion(5)
        configuration.migration(Migration())
        // The key comes from SecureKeyStorage, and the recovery path below reads it again.
        configuration.encryptionKey(SecureKeyStorage().getStoredKey(applicationContext))
        Realm.setDefaultConfiguration(configuration.build())
        // Sets the default font for views inflated through contexts wrapped in
        // MainActivity.attachBaseContext.
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/Telefon-Normal.otf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()))
            .build())
        try {
            // Opens and closes the default Realm once, so a bad key, an unreadable file or a
            // needed migration fails here rather than later in MainActivity.
            Realm.getDefaultInstance().use { }
        } catch (e: Exception) {
            // Only these two errors wipe the database. Any other exception is rethrown.
            if (e is RealmFileException || e is RealmMigrationNeededException) {
                FirebaseCrashlytics.getInstance().recordException(Exception("KEYWIPE! API: ${Build.VERSION.SDK_INT} | ${e.message}"))
                val deleteConfig: RealmConfiguration.Builder = RealmConfiguration.Builder()
                deleteConfig.name("TeOgKaffi.realm")
                // Deleting needs only the file name, so this configuration has no key.
                Realm.deleteRealm(deleteConfig.build())
                val newConfig: RealmConfiguration.Builder = RealmConfiguration.Builder()
                newConfig.name("TeOgKaffi.realm")
                // The replacement configuration sets no migration, because the new file starts
                // empty at version 5.
                newConfig.schemaVersion(5)
                newConfig.encryptionKey(SecureKeyStorage().getStoredKey(applicationContext))
                Realm.setDefaultConfiguration(newConfig.build())
                // Creates the new empty file, which MainActivity.onCreate then seeds with its
                // default rows.
                Realm.getDefaultInstance().use { }
                return
            }
            throw e
        }
    }
}

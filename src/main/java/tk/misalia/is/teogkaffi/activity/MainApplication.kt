package tk.misalia.`is`.teogkaffi.activity

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import app.coffee.shop.main.util.SecureKeyStorage
import d.e.b.h.d_2
import i.v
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

/**
 * Configures Realm, the default font and one shared HTTP client for the whole process.
 */
class MainApplication : Application() {
    var httpClient: v? = null

    /**
     * Creates the client on first use, then returns the same instance to every caller.
     */
    fun requireHttpClient(): v {
        if (httpClient == null) {
            httpClient = createHttpClient()
        }
        return httpClient!!
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so classes from secondary dex files load before onCreate.
        MultiDex.install(this)
    }

    fun createHttpClient(): v? {
        if (httpClient == null) {
            val b = v().b()
            b.b(230, TimeUnit.SECONDS)
            b.d(230, TimeUnit.SECONDS)
            b.c(230, TimeUnit.SECONDS)
            httpClient = b.a()
        }
        return httpClient
    }

    override fun onCreate() {
        super.onCreate()
        // Realm must be initialized before any configuration is built.
        Realm.init(applicationContext)
        val configuration: RealmConfiguration.Builder = RealmConfiguration.Builder()
        configuration.name("TeOgKaffi.realm")
        // Opening an older file runs Migration. Bump this version together with Migration whenever
        // the schema changes.
        configuration.schemaVersion(4)
        configuration.migration(Migration())
        // The database file is encrypted with the key from SecureKeyStorage.
        configuration.encryptionKey(SecureKeyStorage().getKey(applicationContext))
        Realm.setDefaultConfiguration(configuration.build())
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/Telefon-Normal.otf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()))
            .build())
        try {
            // Opens once at startup so an unreadable or outdated file is found here, not later in
            // an activity.
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            // For these two failures the file is deleted and recreated empty with the same name,
            // version and key, losing all local rows. Any other exception is rethrown.
            if (e is RealmFileException || e is RealmMigrationNeededException) {
                d_2.a().b(Exception("KEYWIPE! API: ${Build.VERSION.SDK_INT} | ${e.message}"))
                val deleteConfig: RealmConfiguration.Builder = RealmConfiguration.Builder()
                deleteConfig.name("TeOgKaffi.realm")
                Realm.deleteRealm(deleteConfig.build())
                val newConfig: RealmConfiguration.Builder = RealmConfiguration.Builder()
                newConfig.name("TeOgKaffi.realm")
                newConfig.schemaVersion(4)
                newConfig.encryptionKey(SecureKeyStorage().getKey(applicationContext))
                Realm.setDefaultConfiguration(newConfig.build())
                // Reopens immediately so the new empty file exists before any activity starts.
                Realm.getDefaultInstance()
                return
            }
            throw e
        }
    }
}

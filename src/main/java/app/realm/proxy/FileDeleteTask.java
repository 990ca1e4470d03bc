/*
 * Passes up to two files to a0.a when run. First comes the stored file, if it is non-null, paired
 * with the configuration's d_5 value. Then, when deleteRealmFile is set, comes a File built from
 * realmPath, paired with that same path string. All inputs are final fields set once in the
 * constructor.
 */
package app.realm.proxy;

import java.io.File;

public class FileDeleteTask implements Runnable {
    public final File file;
    public final c0 realmConfiguration;
    public final boolean deleteRealmFile;
    public final String realmPath;

    public FileDeleteTask(File file, c0 realmConfiguration, boolean deleteRealmFile, String realmPath) {
        this.file = file;
        this.realmConfiguration = realmConfiguration;
        this.deleteRealmFile = deleteRealmFile;
        this.realmPath = realmPath;
    }

    @Override
    public void run() {
        File file = this.file;
        if (file != null) {
            a0.a(realmConfiguration.d_5, file);
        }
        if (deleteRealmFile) {
            if (realmConfiguration == null) {
                throw null;
            }
            if (f.c.q0.j_2.a(false) == null) {
                throw null;
            }
            File coreFile = new File(realmPath);
            a0.a(realmPath, coreFile);
        }
    }
}

// Stand-in for the device keystore: the "AndroidKeyStore" JCA provider, which Robolectric and the
// JVM lack. Key pairs are made by the JVM's own RSA generator and kept in memory for the run, under
// the alias named by the KeyGenParameterSpec or KeyPairGeneratorSpec; the certificate of an entry
// carries its public key. The host side (tests, the start) calls install(); app code never does.
package keystore;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The device's keys: alias to entry, shared by every KeyStore instance of this provider. */
    private static final Map<String, Entry> entries = new LinkedHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android keystore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** Adds the provider after the JVM's own ones; replaces one left from another class loader. */
    public static synchronized void install() {
        Provider installed = Security.getProvider(NAME);
        if (installed instanceof AndroidKeyStoreProvider) {
            return;
        }
        if (installed != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    /** The certificate of a generated pair: it carries the public key, as the device's one does. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey publicKey;

        KeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            // This gives the public key's own encoding, not a DER certificate, and the class is no
            // X509Certificate, unlike the device keystore, whose generated pair gets a self-signed
            // X.509 certificate; code that casts to X509Certificate or parses these bytes fails
            // here.
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) throws java.security.SignatureException {
            // Only the keys are compared and no signature is checked, whereas a real certificate's
            // verify checks its signature with the given key.
            if (!publicKey.equals(key)) {
                throw new java.security.SignatureException("not signed by this key");
            }
        }

        @Override
        public void verify(PublicKey key, String sigProvider) throws java.security.SignatureException {
            verify(key);
        }

        @Override
        public String toString() {
            return "AndroidKeyStore certificate for " + publicKey.getAlgorithm() + " key";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (entries) {
                Entry entry = entries.get(alias);
                return entry == null ? null : entry.key;
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            synchronized (entries) {
                Entry entry = entries.get(alias);
                return entry == null || entry.chain == null ? null : entry.chain.clone();
            }
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null || chain.length == 0 ? null : chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            synchronized (entries) {
                Entry entry = entries.get(alias);
                return entry == null ? null : new Date(entry.created.getTime());
            }
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            synchronized (entries) {
                Entry entry = entries.get(alias);
                if (entry == null) {
                    return null;
                }
                if (entry.key instanceof PrivateKey) {
                    return new KeyStore.PrivateKeyEntry((PrivateKey) entry.key, entry.chain.clone());
                }
                return new KeyStore.TrustedCertificateEntry(entry.chain[0]);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            // The password is ignored and a SecretKey is refused here, while the device keystore
            // rejects any non-empty password and also imports secret keys.
            if (!(key instanceof PrivateKey) || chain == null || chain.length == 0) {
                throw new KeyStoreException("only private keys with a certificate chain are kept");
            }
            synchronized (entries) {
                entries.put(alias, new Entry(key, chain.clone()));
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Operation not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            synchronized (entries) {
                entries.put(alias, new Entry(null, new Certificate[]{cert}));
            }
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (entries) {
                entries.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (entries) {
                return Collections.enumeration(new java.util.ArrayList<>(entries.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (entries) {
                return entries.containsKey(alias);
            }
        }

        @Override
        public int engineSize() {
            synchronized (entries) {
                return entries.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            synchronized (entries) {
                Entry entry = entries.get(alias);
                return entry != null && entry.key != null;
            }
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            synchronized (entries) {
                Entry entry = entries.get(alias);
                return entry != null && entry.key == null;
            }
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (entries) {
                for (Map.Entry<String, Entry> e : entries.entrySet()) {
                    if (e.getValue().chain != null && e.getValue().chain[0].equals(cert)) {
                        return e.getKey();
                    }
                }
                return null;
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null || password != null) {
                throw new IllegalArgumentException("InputStream and password not supported");
            }
        }
    }

    public static final class RsaGenerator extends java.security.KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new InvalidParameterException("AndroidKeyStore needs a KeyGenParameterSpec or KeyPairGeneratorSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            int size;
            if (params instanceof KeyGenParameterSpec) {
                // Only the alias and key size are read; the spec's purposes, digests, paddings,
                // certificate subject, serial and validity dates are ignored, whereas the device
                // keystore applies them to the key and its self-signed certificate.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
                size = ((KeyGenParameterSpec) params).getKeySize();
            } else if (params instanceof KeyPairGeneratorSpec) {
                alias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
                size = ((KeyPairGeneratorSpec) params).getKeySize();
            } else {
                throw new InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec or KeyPairGeneratorSpec");
            }
            keySize = size > 0 ? size : 2048;
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) {
                throw new IllegalStateException("Not initialized");
            }
            KeyPairGenerator jvmGenerator = null;
            for (Provider provider : Security.getProviders("KeyPairGenerator.RSA")) {
                if (!(provider instanceof AndroidKeyStoreProvider)) {
                    try {
                        jvmGenerator = KeyPairGenerator.getInstance("RSA", provider);
                        break;
                    } catch (NoSuchAlgorithmException e) {
                        // try the next provider
                    }
                }
            }
            if (jvmGenerator == null) {
                throw new IllegalStateException("no RSA key pair generator on this JVM");
            }
            if (random != null) {
                jvmGenerator.initialize(keySize, random);
            } else {
                jvmGenerator.initialize(keySize);
            }
            // The pair is an ordinary JVM one whose private key returns its encoding, while a
            // device keystore private key gives null from getEncoded and its material never leaves
            // the keystore.
            KeyPair pair = jvmGenerator.generateKeyPair();
            synchronized (entries) {
                entries.put(alias, new Entry(pair.getPrivate(), new Certificate[]{new KeyCertificate(pair.getPublic())}));
            }
            return pair;
        }
    }
}

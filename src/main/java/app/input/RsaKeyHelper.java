/*
 * Wraps an RSA key pair kept in the Android Keystore under alias "TK". encrypt uses the public key
 * from the entry's certificate and decrypt uses the private key, both with PKCS#1 padding.
 * createKeyPair must run before encrypt, and it picks the spec builder by API level. If generation
 * throws IllegalStateException, each builder retries once with the process locale switched to
 * English, then restores the earlier locale.
 */
package app.input;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.dexprotector.annotations.ClassEncryption;
import com.dexprotector.annotations.StringEncryption;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

@ClassEncryption @StringEncryption

/**
 * RSA manager class that generates keys and handles encryption and decryption of a symmetric key
 *
 * It uses the Android Key Store to generate a RSA key pair and encrypts the passed key using it.
 *
 **/

public class RsaKeyHelper {

	public static class DataEncryptionException extends Exception {
		public DataEncryptionException(String s) {
			super("Data encryption exception: " + s);
		}
	}
	public static class KeyGenerationException extends Exception {
		public KeyGenerationException() {
			super("Generate key exception");
		}
	}

	/**
	 * The "TK" entry must already exist, so a key pair has to be created first. PKCS#1 padding
	 * limits the input to the modulus length minus 11 bytes.
	 */
	public static byte[] encrypt(byte[] secret) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
		ks.load(null);
		KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry)ks.getEntry("TK", null);
		PublicKey publicKey = entry.getCertificate().getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                return cipher.doFinal(secret);
	}
	/**
	 * Returns null instead of throwing when the alias is absent, so a caller can tell a missing
	 * key from a decryption failure.
	 */
	public static byte[] decrypt(byte[] secret) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
		ks.load(null);
		PrivateKey privateKey = (PrivateKey)ks.getKey("TK", null);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		if (privateKey == null) {
			return null;
		}
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
                return cipher.doFinal(secret);
	}

	/**
	 * Encodes the string as UTF-8, so a 64-character ASCII string becomes 64 bytes. Every checked
	 * failure is turned into a DataEncryptionException that carries the cause's message.
	 */
	public static byte[] encryptString(String in) throws DataEncryptionException {
		byte result[];
		try {
			result = encrypt(in.getBytes("UTF-8"));
		} catch (NoSuchPaddingException | NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException | IOException | InvalidKeyException | CertificateException | IllegalBlockSizeException | BadPaddingException e) {
			e.printStackTrace();
			throw new DataEncryptionException(e.getMessage());
		}
		return result;
	}


	/**
	 * Both branches log each listed failure, including an IllegalStateException rethrown after the
	 * English retry, and turn it into a KeyGenerationException.
	 */
	public static void createKeyPair(Context ctx) throws KeyGenerationException {
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			try {
				createKeyPairLegacy(false, ctx);
			} catch (KeyStoreException | NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | IllegalStateException e ) {
				e.printStackTrace();
				Log.w("Crypto", "keypair generation, pre M, failed");
				throw new KeyGenerationException();
			}
		} else { //M
			try {
				createKeyPairApi23(false, ctx);
			} catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | IllegalStateException e) {
				e.printStackTrace();
				Log.w("Crypto", "keypair generation failed");
				throw new KeyGenerationException();
			}
		}

	}

	/**
	 * Makes at most two attempts: tried is false on the first call and true on the retry. Trace:
	 * the first call fails, saves the original locale, switches to English and recurses. If the
	 * retry also fails, it saves English as its locale, reapplies it and rethrows. The outer
	 * finally then restores the original locale before the exception propagates.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void createKeyPairApi23(boolean tried, Context ctx) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException  {
		try {
			// The key may be used to both encrypt and decrypt, and only PKCS#1 encryption padding
			// is allowed, matching the transformation string used in encrypt and decrypt.
			KeyGenParameterSpec kgps = new KeyGenParameterSpec.Builder("TK", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
				.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
				.build();
			KeyPairGenerator mKeyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
			mKeyPairGenerator.initialize(kgps);
			mKeyPairGenerator.generateKeyPair();
		} catch (IllegalStateException is) {
			// Key pair generation can fail under some locales, so it is retried with English.
			Locale cl = Locale.getDefault();
			if (tried) { //If we've tried it, and it still failed,
				setAppLocale(cl, ctx);
				throw is;
			}
			// The default locale and the resource configuration are switched before retrying, and
			// the saved locale is applied again after the retry, whether it succeeds or throws.
			setAppLocale(Locale.ENGLISH, ctx); //retry with English locale
			try {
				createKeyPairApi23(true, ctx);
			} finally {
				setAppLocale(cl, ctx);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void createKeyPairLegacy(boolean tried, Context ctx) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException , KeyStoreException  {
		try {
			// The self-signed certificate is valid from now until 100 years later, with serial
			// number 1.
			Calendar start = Calendar.getInstance();
			Calendar end = Calendar.getInstance();
			end.add(Calendar.YEAR, 100);
			KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(ctx)
				.setAlias("TK")
				.setSubject(new X500Principal("CN=Pyngjan, O=DHS"))
				.setSerialNumber(BigInteger.ONE)
				.setStartDate(start.getTime())
				.setEndDate(end.getTime())
				.build();
   
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
			kpg.initialize(spec);
			kpg.generateKeyPair();
		} catch (IllegalStateException is) {
			// Key pair generation can fail under some locales, so it is retried with English.
			Locale cl = Locale.getDefault();
			if (tried) { //If we've tried it, and it still failed,
				setAppLocale(cl, ctx);
				throw is;
			}
			// Same single-retry scheme as createKeyPairApi23, with tried stopping any further
			// recursion.
			setAppLocale(Locale.ENGLISH, ctx); //retry with English locale
			try {
				createKeyPairLegacy(true, ctx);
			} finally {
				setAppLocale(cl, ctx);
			}
		}
	}

	/**
	 * Set the locale of the app without restarting it completely
	 */
	public static void setAppLocale(Locale locale, Context ctx) {
		// Changes both the JVM default locale and the configuration of the context's Resources.
		// Every later locale-dependent call in the process is affected, not only key generation.
		Locale.setDefault(locale);
		android.content.res.Resources res = ctx.getResources();
		android.content.res.Configuration config = res.getConfiguration();
		config.setLocale(locale);
		res.updateConfiguration(config, res.getDisplayMetrics());
	}
}

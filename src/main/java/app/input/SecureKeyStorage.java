package app.input;

import android.content.Context;

import com.dexprotector.annotations.ClassEncryption;
import com.dexprotector.annotations.StringEncryption;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@ClassEncryption @StringEncryption

/**
  * Generates, and stores an asymmetrically encrypted key in device memory,
  *
  * It uses RsaKeyHelper to generate the key pair and handle the encryption and decryption.
  *
  **/

public class SecureKeyStorage {
	public byte[] encryptedKey;

	/**
	  * A method to generate a secure enough string key for use in Symmetric key encryption
	  *
	  * Cryptographically secure enough to be usable safely in symmetric encryption
	  *
	  * @return string key
	  **/
	public static String randomString() {
			// There are 62 symbols and 64 picks, which gives about 64 × log2(62) ≈ 381 bits. The
			// result is ASCII, so it encodes to 64 UTF-8 bytes.
			final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456879"
				.toCharArray();
			final int LENGTH = 64;
			char[] key = new char[LENGTH];
			SecureRandom sr = new SecureRandom();
			for (int index = 0; index < LENGTH; index++) {
				key[index] = ALPHABET[sr.nextInt(ALPHABET.length)];
			}
			return new String(key);
	}

	/**
	  * Method generates key pair, creates a new random string key, encrypts it and stores it,
	  * then reads it back, decrypts and returns it for processing or use
	  *
	  * @param c The Android context.
	  * @return The symmetric key if successful, null if not.
	  **/
	public byte[] fetchKey(Context c) {
		try {
			// Every call creates the pair again and stores a fresh random key. Earlier key
			// material is not reused.
			RsaKeyHelper.createKeyPair(c);
			encryptedKey = RsaKeyHelper.encryptString(randomString());
			writeKey(c);
			// The key is read back from the file rather than taken from memory, so the returned
			// bytes are the ones that getStoredKey() will later decrypt.
			encryptedKey = readFile(c, "TeOgKaffi");
			return RsaKeyHelper.decrypt(encryptedKey);
		} catch (RsaKeyHelper.KeyGenerationException | RsaKeyHelper.DataEncryptionException | IOException  e) {
			e.printStackTrace();
			return null;
		} catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | BadPaddingException | InvalidKeyException | CertificateException | IllegalBlockSizeException | NoSuchPaddingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	  * A method to decrypt and return the symmetric key that was stored.
	  * A new key is generated if none could be read or decrypted.
	  *
	  * @param c The android context.
	  * @return the decrypted key bytes, null on failure
	  **/
	public byte[] getStoredKey(Context c) {
		try {
			// If the file is missing, an IOException leads to fetchKey(). If the key pair is
			// missing, decrypt returns null, which also leads to fetchKey(). Other crypto failures
			// return null without generating a new key.
			encryptedKey = readFile(c, "TeOgKaffi");
			byte[] b = RsaKeyHelper.decrypt(encryptedKey);
			if (b == null) {
				return fetchKey(c);
			}
			return b;
		} catch (UnrecoverableEntryException | NoSuchAlgorithmException | BadPaddingException | CertificateException | NoSuchPaddingException | IllegalBlockSizeException | KeyStoreException | InvalidKeyException e ) {
			e.printStackTrace();
			return null;
		} catch (IOException notFound) {
			notFound.printStackTrace();
			return fetchKey(c);
		}
	}

	/**
	  * Reads a stored file in the app's private directory
	  *
	  * @param c The android context.
	  * @param filename String The file's filename
	  * @return Stored bytes from the file
	  **/
	public final byte[] readFile(Context c, String filename) throws IOException {
		try (FileInputStream in = c.openFileInput(filename)) {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Reads in 1 KiB chunks until EOF, so file size is not limited by the buffer.
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			return bos.toByteArray();
		}
	}

	/**
	  * Represents the process that writes/stores the encrypted key to the file system
	  *
	  * @param c Android context
	  **/
	public void writeKey(Context c) throws IOException {
		// encryptedKey must be set before this call. Any previous key file is replaced.
		c.deleteFile("TeOgKaffi");
		try (OutputStream fos = c.openFileOutput("TeOgKaffi", Context.MODE_PRIVATE)) {
			fos.write(encryptedKey);
			fos.flush();
		}
	}
}

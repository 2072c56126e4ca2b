package it.daltalor.app.axa.com.daltalor.common

import android.util.Base64
import it.daltalor.app.axa.com.daltalor.BuildConfig
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256 in CBC mode with PKCS#5 padding and a zero IV, so equal texts give equal ciphers (the
 * analytics ids rely on it). The key is the SHA-256 of BuildConfig.AES256_KEY; ciphers are Base64.
 */
object AES256Cipher {

    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        val key = MessageDigest.getInstance("SHA-256").digest(BuildConfig.AES256_KEY.toByteArray())
        init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
    }

    fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)

    fun decrypt(text: String): String = String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT)))
}

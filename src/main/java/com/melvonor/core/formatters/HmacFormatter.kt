package com.melvonor.core.formatters

import com.melvonor.core.utils.DateUtils
import java.security.MessageDigest
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC Token builder
 */
object HmacFormatter {

    private const val SHA1_ALGORITHM = "SHA-1"

    /**
     * Two lowercase hex digits per byte, zero-padded; a byte of -1 prints as ff and 10 as 0a.
     */
    private const val HEXADECIMAL_FORMAT = "%02x"
    private const val HMAC_ALGORITHM = "HmacSHA1"

    /**
     * Method that retrieve a HMAC token for ESCP
     *
     * @param url       content URI
     * @param password  user password
     * @param username  user id or login
     * @param timestamp optional parameter timestamp
     * @return return the HMAC Token
     */
    fun createHmacToken(
        url: String,
        password: String,
        username: String,
        timestamp: String = DateUtils.getEscpTimestamp()
    ): String {
        // Order matters: timestamp, URL, then username; any other order yields a different token.
        val message = timestamp + url + username

        val mac = Mac.getInstance(HMAC_ALGORITHM)
        // The HMAC key is the 40-character lowercase hex SHA-1 digest of the password, not its raw
        // bytes.
        mac.init(SecretKeySpec(formatPasswordForHmacToken(password).toByteArray(), HMAC_ALGORITHM))

        val formatter = Formatter()
        // HMAC-SHA1 gives 20 bytes, so the token is always 40 hex characters.
        convertBytesToHexadecimal(mac.doFinal(message.toByteArray()), formatter)

        return formatter.toString().also {
            formatter.close()
        }
    }

    /**
     * Method for hashing user password thanks to SHA1 algorithm
     *
     * @param password password user password
     * @return user password hashed in SHA1
     */
    fun formatPasswordForHmacToken(password: String) =
        with(MessageDigest.getInstance(SHA1_ALGORITHM)) {
            digest(password.toByteArray())
        }.let { byteArray ->
            Formatter().let {
                convertBytesToHexadecimal(byteArray, it)
                it.toString().also { _ ->
                    it.close()
                }
            }
        }

    /**
     * Method for formatting byte array into Hexadecimal format
     *
     * @param hash      bytes to convert
     * @param formatter formatter
     */
    fun convertBytesToHexadecimal(hash: ByteArray, formatter: Formatter) {
        for (element in hash) {
            formatter.format(HEXADECIMAL_FORMAT, element)
        }
    }

}

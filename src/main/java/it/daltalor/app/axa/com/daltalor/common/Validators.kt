/*
 * Input checks for forms: email shape, password strength for registration and login, five-digit
 * postal code, phone digits, and a 27-character IBAN verified with the mod-97 check. Every
 * function is stateless; ibanCheck first checks format by regex and only then calls
 * verifyCheckDigits, which relies on checksum to rearrange and convert characters into one large
 * number.
 */
package it.daltalor.app.axa.com.daltalor.common

import java.math.BigInteger

object Validators {
    /**
     * Leading and trailing spaces are trimmed, and the final label must be 2 to 6 letters.
     */
    fun isEmailValid(candidate: String) : Boolean {
        val regex =
            "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-.&_]+\\.[A-Za-z]{2,6}\$".toRegex()
        return regex.matches(candidate.trim())
    }

    /**
     * Passes when at least three of four classes are present: uppercase, lowercase, digit, and one
     * of the listed symbols.
     */
    fun isPasswordValidForRegistration(candidate: String) : Boolean {
        var total = 0
        val upper = "[A-Z]".toRegex().find(candidate)?.value
        if (!upper.isNullOrEmpty()) {
            total++
        }
        val lower = "[a-z]".toRegex().find(candidate)?.value
        if (!lower.isNullOrEmpty()) {
            total++
        }
        val number = "[0-9]".toRegex().find(candidate)?.value
        if (!number.isNullOrEmpty()) {
            total++
        }
        val special = "[(!@&+,<>;?^_~)-]".toRegex().find(candidate)?.value
        if (!special.isNullOrEmpty()) {
            total++
        }
        return (total >= 3)
    }

    fun isPasswordValidForLogin(candidate: String) : Boolean {
        // At least six characters after trimming.
        return candidate.trim().length > 5
    }

    fun isCap(cap: String): Boolean {
        val capReg = "^[0-9]{5}$".toRegex()
        val cp = capReg.find(cap)?.value
        return cp != null
    }

    fun isPhone(phone: String): Boolean {
        // An optional leading '+' or '0' followed by 6 to 13 digits, with nothing else.
        val phoneReg = "^[+0]?[0-9]{6,13}$".toRegex()
        val ph = phoneReg.find(phone)?.value
        return ph != null
    }

    /**
     * Input is trimmed and uppercased, and must be exactly 27 letters or digits before the mod-97
     * check runs.
     */
    fun ibanCheck(iban: String): Boolean{
        val ibanToCheck = iban.trim().uppercase()
        val ibanReg = "^[0-9A-Z]{27}$".toRegex()
        val validIban = ibanReg.find(ibanToCheck)?.value
        if (validIban == null) {
            return false
        } else {
            if (!verifyCheckDigits(ibanToCheck))
                return false
        }
        return true
    }

    private fun checksum(sequence: CharSequence): Int {
        // Sized at twice the input length because each letter expands to two digits.
        val ORDER = sequence.length * 2

        // Converts the characters to digits (letters become two digits) and writes them into the buffer from start
        fun transform(sequence: CharSequence, offset: Int, length: Int, digitBuffer: CharArray, start: Int): Int {

            var i = offset
            var dbIndex = start
            while (i < length) {

                val digit = sequence[i].code

                // Check if the character is inside the digit range.
                if (digit in 48..57) {
                    digitBuffer[dbIndex++] = digit.toChar()
                } else if (digit in 65..90) {
                    // Letters map to 10 to 35 whether upper or lower case, e.g. 'C' gives 12,
                    // written as '1' then '2'; spaces are skipped and any other character throws.
                    val num = digit - 65 + 10
                    digitBuffer[dbIndex++] = (num / 10 + 48).toChar()
                    digitBuffer[dbIndex++] = (num % 10 + 48).toChar()
                } else if (digit in 97..122) {
                    val num = digit - 97 + 10
                    digitBuffer[dbIndex++] = (num / 10 + 48).toChar()
                    digitBuffer[dbIndex++] = (num % 10 + 48).toChar()
                } else if (digit != 32) {
                    throw IllegalArgumentException("Invalid character '${digit.toChar()}'.")
                }
                i++

            }
            return dbIndex
        }


        // The first four characters are moved to the end before computing the mod 97
        val buffer = CharArray(ORDER)
        // Converts from index 4 to the end first, then appends the first four, so "AB12..." is
        // read as the rest followed by "10", "11", "1", "2".
        val digitLen = transform(sequence, 4, sequence.length, buffer, 0)
        val index = transform(sequence, 0, 4, buffer, digitLen)
        val checksum = BigInteger(String(buffer, 0, index))

        return checksum.remainder(BigInteger("97")).toInt()
    }

    fun verifyCheckDigits(input: CharSequence): Boolean {
        // A valid IBAN leaves remainder 1 when the rearranged number is divided by 97.
        return checksum(input) == 1
    }
}

/*
 * Converts between bytes and standard Base64 text using the +/ alphabet and = padding. A static
 * initializer fills a 128-entry reverse table and a 64-entry forward table, which decode, encode
 * and isBase64Char all read. decode first removes whitespace with stripWhitespace. It then turns
 * each four-character group into three bytes, and only the last group may be padded. It returns
 * null rather than throwing when the length, a character or the padding bits are invalid. encode
 * works in 24-bit groups and pads the final group to four characters.
 */
package app.pay;

public final class Base64Codec {

	/**
	 * Indexed by ASCII code: holds the 6-bit value 0..63 for alphabet characters and -1 for
	 * everything else, including '=' and whitespace.
	 */
	public static byte[] decodeTable;
	public static char[] encodeTable;
	public static char padChar;

	static {
		padChar = '=';
		decodeTable = new byte[128];
		// Every slot starts at -1, so any character not assigned below is rejected by
		// isBase64Char.
		for (int i = 0; i < decodeTable.length; i++) {
			decodeTable[i] = -1;
		}

		for (int i = 'A'; i <= 'Z'; i++) {
			decodeTable[i] = (byte) (i - 'A');
		}

		for (int i = 'a'; i <= 'z'; i++) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}

		for (int i = '0'; i <= '9'; i++) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}

		decodeTable['+'] = 62;
		decodeTable['/'] = 63;

		encodeTable = new char[64];

		for (int i = 0; i <= 25; i++) {
			encodeTable[i] = (char) ('A' + i);
		}

		for (int i = 26, k = 0; i <= 51; i++, k++) {
			encodeTable[i] = (char) ('a' + k);

		}

		for (int i = 52, k = 0; i <= 61; i++, k++) {
			encodeTable[i] = (char) ('0' + k);

		}

		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	public static byte[] decode(String s) {
		if (s == null)
			return null;

		char[] base64Data = s.toCharArray();

		// Moves non-whitespace characters to the front of the copied array; only the first len
		// entries are read afterwards, so whatever is left beyond len is ignored.
		int len = stripWhitespace(base64Data);

		if (len % 4 != 0) {
			return null;// should be divisible by four
		}

		int numberQuadruple = (len / 4);

		// Empty or all-whitespace input yields an empty array, not null.
		if (numberQuadruple == 0)
			return new byte[0];

		byte decodedData[] = null;
		byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
		char d1 = 0, d2 = 0, d3 = 0, d4 = 0;

		int i = 0;
		int encodedIndex = 0;
		int dataIndex = 0;
		// Sized for full groups; when the last group is padded, a shorter copy is returned
		// instead.
		decodedData = new byte[(numberQuadruple) * 3];

		// Every group but the last must be four alphabet characters, so padding anywhere except
		// the end makes the result null.
		for (; i < numberQuadruple - 1; i++) {

			if (!isBase64Char((d1 = base64Data[dataIndex++]))
					|| !isBase64Char((d2 = base64Data[dataIndex++]))
					|| !isBase64Char((d3 = base64Data[dataIndex++]))
					|| !isBase64Char((d4 = base64Data[dataIndex++])))
				return null;// if found "no data" just return null

			b1 = decodeTable[d1];
			b2 = decodeTable[d2];
			b3 = decodeTable[d3];
			b4 = decodeTable[d4];

			// Four 6-bit values fill 24 bits, split 6+2, 4+4 and 2+6 across the three bytes; the
			// byte casts drop bits shifted above the eighth.
			decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
			decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
		}

		if (!isBase64Char((d1 = base64Data[dataIndex++]))
				|| !isBase64Char((d2 = base64Data[dataIndex++])))
			return null;// if found "no data" just return null

		b1 = decodeTable[d1];
		b2 = decodeTable[d2];

		d3 = base64Data[dataIndex++];
		d4 = base64Data[dataIndex++];
		// After the loop, i equals numberQuadruple-1 and encodedIndex equals i*3, which is where
		// the final bytes are written.
		if (!isBase64Char(d3) || !isBase64Char(d4)) {// Check if they are PAD
														// characters
			if (isPadChar(d3) && isPadChar(d4)) {
				// Worked case TQ==: T is 19 and Q is 16, so the byte is 19<<2 | 16>>4 = 77, and 16
				// & 0xf is 0, so the check passes.
				if ((b2 & 0xf) != 0)
					// last 4 bits should be zero
					return null;
				byte[] tmp = new byte[i * 3 + 1];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
				return tmp;
			} else if (!isPadChar(d3) && isPadChar(d4)) {
				// A real third character and a padded fourth give two final bytes, so the result
				// is i*3+2 long.
				b3 = decodeTable[d3];
				if ((b3 & 3) != 0)
					// last 2 bits should be zero
					return null;
				byte[] tmp = new byte[i * 3 + 2];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
				tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
				return tmp;
			} else
				return null;
		} else { // No PAD e.g 3cQl
			b3 = decodeTable[d3];
			b4 = decodeTable[d4];
			decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
			decodedData[encodedIndex++] = (byte) (b4 | b3 << 6);
		}
		return decodedData;
	}

	/**
	 * encode
	 * 
	 * @param bytes
	 *            byte[]
	 * @return String
	 */
	public static String encode(byte[] bytes) {
		if (bytes == null)
			return null;
		// Counted in bits: l/24 is the number of full three-byte groups, and l%24 is 0, 8 or 16
		// for zero, one or two leftover bytes.
		int l = bytes.length * 8;
		if (l == 0)
			return "";
		int i = 0;
		int p;

		if (l % 24 != 0) {
			// p is the group count rounded up, so 4 input bytes give p = 2 and an 8-character
			// result.
			p = (l / 24) + 1;
		} else {
			p = (l / 24);
		}

		int j = 0;
		int k = 0;
		char[] base64 = new char[p * 4];
		int byte1 = 0, byte2 = 0, byte3 = 0, high = 0, middle = 0, low = 0;
		// full groups of three bytes
		for (; i < l / 24; i++) {
			byte1 = bytes[j++];
			byte2 = bytes[j++];
			byte3 = bytes[j++];

			high = byte1;
			low = byte2;
			middle = byte3;

			// shifted negative bytes are masked and cut back to a byte
			int index1 = high >> 2;
			// Java bytes are signed, so >> copies the sign bit into the top bits. For a negative
			// byte the XOR clears bits 6 and 7 and the byte cast drops the rest, e.g. byte -1
			// gives index 63.
			if ((high & 0x80) != 0) {
				index1 ^= 0xc0;
			}
			index1 = (byte) index1;

			int lowTop = low >> 4;
			if ((low & 0x80) != 0)
				lowTop ^= 0xf0;
			// The same masking for the second byte leaves its top nibble in 0..15 before it is
			// joined with the first byte's low two bits.
			int index2 = (high & 0x03) << 4 | (byte) lowTop;

			int middleTop = middle >> 6;
			if ((middle & 0x80) != 0)
				middleTop ^= 0xfc;
			int index3 = (low & 0x0f) << 2 | (byte) middleTop;

			int index4 = middle & 0x3f;

			base64[k++] = encodeTable[index1];
			base64[k++] = encodeTable[index2];
			base64[k++] = encodeTable[index3];
			base64[k++] = encodeTable[index4];

		}

		// One leftover byte gives two characters and two pads, its low two bits shifted to the top
		// of the second index; byte 77 encodes as TQ==.
		if (l % 24 == 8) {
			byte1 = bytes[j++];
			high = byte1;

			int index1 = high >> 2;
			if ((high & 0x80) != 0)
				index1 ^= 0xc0;
			index1 = (byte) index1;

			int index2 = high & 0x03;

			base64[k++] = encodeTable[index1];
			base64[k++] = encodeTable[index2 << 4];
			base64[k++] = padChar;
			base64[k++] = padChar;
		} else if (l % 24 == 16) {
			// Two leftover bytes give three characters and one pad.
			byte1 = bytes[j++];
			byte2 = bytes[j++];

			high = byte1;
			low = byte2;

			int index1 = high >> 2;
			if ((high & 0x80) != 0)
				index1 ^= 0xc0;
			index1 = (byte) index1;

			int lowTop = low >> 4;
			if ((low & 0x80) != 0)
				lowTop ^= 0xf0;
			int index2 = (high & 0x03) << 4 | (byte) lowTop;

			int index3 = (low & 0x0f);

			base64[k++] = encodeTable[index1];
			base64[k++] = encodeTable[index2];
			base64[k++] = encodeTable[index3 << 2];
			base64[k++] = padChar;
		}
		return new String(base64);
	}

	public static boolean isBase64Char(char c) {
		// The c < 128 test runs first, so decodeTable is only indexed within its 128 entries.
		return c < 128 && decodeTable[c] != -1;
	}

	public static boolean isPadChar(char c) {
		return c == padChar;
	}

	public static boolean isWhitespace(char c) {
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	/**
	 * Removes whitespace in place and returns the remaining length.
	 * 
	 * @param base64Data
	 *            char[]
	 * @return int
	 */
	public static int stripWhitespace(char[] base64Data) {
		if (base64Data == null)
			return 0;

		int len = base64Data.length;
		int i = 0;
		int k = 0;
		for (; i < len; i++) {
			// Kept characters are moved down over removed whitespace in the same array, so the
			// input array is overwritten; k counts the characters kept.
			if (!isWhitespace(base64Data[i])) {
				base64Data[k++] = base64Data[i];
			}
		}
		return k;
	}
}

/*
 * Static helpers that pull fields out of a received packet byte array: single unsigned bytes,
 * 16-bit values built as low byte plus high byte times 256, and UTF-8 text whose declared length
 * copyBytes clamps to the bytes actually present. Most field positions are computed from the
 * gridIdLength the caller passes in. Text carrying rows goes through parseRows, which returns a
 * List of StringList with one entry per CRLF-separated line. Only readLastValue needs an instance,
 * and it writes lastValue; most readers also echo what they read to standard output.
 */
package com.lansalin.socket;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

// 收到数据列表
public final class PacketParser {

	/**
	 * Holds -1 until readLastValue stores a byte into it.
	 */
	private int lastValue = -1;

	private Context context;
	
	public PacketParser( Context context ) {
		this.context = context;
	}

	/**
	 * 计算data起始位置
	 * @param headerLength
	 * @return
	 */
	public static int calcOffset ( int headerLength ) {
		// Treats headerLength as a byte value: -1 becomes 255, giving an offset of 261, while 10
		// gives 16.
		System.out.println("offset--------" + (toUnsigned(headerLength) + 6));
		return toUnsigned(headerLength) + 6;
	}

	/**
	 * 计算心跳值
	 *
	 * @param params
	 * @return
	 */
	public static String getHeartbeat ( byte[] params ) {

		// Low byte is at index 8 and high byte at index 9, so bytes 0x2C and 0x01 give 44 + 256 =
		// 300, returned as the string "300".
		int value = toUnsigned(params[8]) + toUnsigned(params[9]) * 256;
		System.out.println("心跳值：" + value);
		return value + "";
	}

	/**
	 * 提取rows参数
	 *
	 * @param param
	 * @return
	 */
	private static List parseRows ( String param ) {

		List rows = new ArrayList();

		// String.split drops trailing empty strings, so "a,b CRLF c CRLF" yields two rows, [a, b]
		// and [c], while an empty input yields one row holding a single empty item.
		String[] rowsArray = param.split("\r\n");

		for ( int i = 0; i < rowsArray.length; i++ ) {
			StringList value = new StringList();
			String[] values = rowsArray[i].split(",");
			for ( int j = 0; j < values.length; j++ ) {
				value.addItem(values[j]);
			}
			rows.add(value);
		}

		printRows(rows);

		return rows;
	}

	/**
	 * 计算读取rowlist参数列表参数
	 *
	 * @param params
	 * @param gridIdLength
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static List readParamList ( byte[] params, int gridIdLength ) throws UnsupportedEncodingException {

		// 从data部分开始
		int offset = 4 + gridIdLength; // offset 字段

		// The 16-bit length sits right after the first gridIdLength+4 bytes; with gridIdLength 3
		// it comes from bytes 7 and 8, and the text starts at byte 9. Both length bytes are
		// indexed directly, so the array must reach offset+1.
		int length = toUnsigned(params[offset]) + toUnsigned(params[offset + 1]) * 256;

		offset = offset + 2;
		System.out.println("length------------" + length);
		// A zero length returns an empty list rather than null, so callers can iterate the result
		// without a null check.
		if ( length != 0 ) {
			byte[] nameBytes = copyBytes(params, offset, length);

			String value = new String(nameBytes, "UTF-8");

			return parseRows(value);
		}

		return new ArrayList();

	}

	/**
	 * 打印参数
	 *
	 * @param param
	 */
	private static void printRows ( List param ) {
		System.out.println("param size----------" + param.size());
		for ( int i = 0; i < param.size(); i++ ) {
			StringList rowValue = (StringList) param.get(i);

			System.out.print("第" + (i + 1) + "个：");
			for ( int j = 0; j < rowValue.getCount(); j++ ) {
				System.out.print(rowValue.getItem(j) + " ");
			}

			System.out.println();
		}
	}

	/**
	 * 转换成无符号整数
	 *
	 * @param value
	 * @return
	 */
	static int toUnsigned ( int value ) {
		// Maps a signed byte value into 0..255, for example -56 to 200; ints outside -256..255 are
		// not brought into that range.
		if ( value < 0 ) return value + 256;
		else return value;
	}

	/**
	 * 复制数据，长度不超过可用字节
	 *
	 * @param src
	 * @param offset
	 * @param length
	 * @return
	 */
	private static byte[] copyBytes ( byte[] src, int offset, int length ) {
		// An offset before the start or past the end leaves nothing available, and count is
		// clamped to 0..available. For example, a source of length 10 with offset 8 and length 5
		// copies only bytes 8 and 9, and a negative length gives an empty array.
		int available = (offset < 0 || offset >= src.length) ? 0 : src.length - offset;
		int count = Math.max(0, Math.min(length, available));
		byte[] result = new byte[count];
		if ( count > 0 ) {
			System.arraycopy(src, offset, result, 0, count);
		}
		return result;
	}

	/**
	 * 把二进制转换成字符串
	 *
	 * @param data
	 * @return
	 */
	public static String toHex ( byte[] data ) {
		StringBuffer headerBuffer = new StringBuffer(data.length);
		for ( int n = 0; n < data.length; n++ ) {
			// Masking with 0xFF turns a byte such as -1 into 255 before it is formatted.
			String stmp = new StringBuilder("").append(Integer.toHexString(data[n] & 0xFF))
					.toString();
			// Appending the int 0 adds a "0" before single-digit values, so {0x0A, 0xFF} becomes
			// "0aff" after the final lowercasing.
			headerBuffer.append(stmp.length() < 2 ? 0 : "").append(stmp.toUpperCase());
		}

		String stmp = headerBuffer.toString().toLowerCase();
		System.out.print("all:" + stmp);
		return stmp;
	}

	/**
	 * Rowlist 标准读取数据
	 *
	 * @param params
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static List readRowList ( byte[] params, int gridIdLength ) throws UnsupportedEncodingException {

		// 从opaque部分开始
		int offset = 4 + gridIdLength + 2 + 2 * 1; // offset 字段

		// 长度固定在第10、11字节
		int length = toUnsigned(params[10]) + toUnsigned(params[11]) * 256;

		// Text starts at gridIdLength+8, but its length always comes from bytes 10 and 11 whatever
		// gridIdLength is; with gridIdLength 4, the text begins at byte 12, right after those
		// length bytes.
		System.out.println("length------------" + length);
		if ( length != 0 ) {
			byte[] nameBytes = copyBytes(params, offset, length);

			String value = new String(nameBytes, 0, nameBytes.length, "UTF-8");

			return parseRows(value);
		}

		return new ArrayList();
	}

	/**
	 * 获取请求类型
	 *
	 * @param params
	 * @return
	 */
	public static int getMessageType ( byte[] params ) {
		// Byte 7 holds the message type, read as 0..255.
		return toUnsigned(params[7]);
	}

	/**
	 * 计算读取密码
	 *
	 * @param params
	 * @param gridIdLength
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String readPassword ( byte[] params, int gridIdLength ) throws UnsupportedEncodingException {

		// Password text starts at gridIdLength+6, while its length is always read from bytes 8 and
		// 9; with gridIdLength 4, the text begins at byte 10.
		int offset = 4 + gridIdLength + 2; // offset 字段

		// 长度固定在第8、9字节
		int length = toUnsigned(params[8]) + toUnsigned(params[9]) * 256;

		if ( length != 0 ) {
			byte[] nameBytes = copyBytes(params, offset, length);
			String value = new String(nameBytes, 0, nameBytes.length, "UTF-8");
			System.out.println(length + "<<<<<pwd>>>>>>>");
			return value;

		}

		// A zero length gives null. A non-zero length whose offset lies past the end of the array
		// gives an empty string instead.
		return null;
	}

	/**
	 * 获取返回值
	 *
	 * @param params
	 * @return
	 */
	public static int getParamValue ( byte[] params ) {

		System.out.println("参数为：" + (toUnsigned(params[9]) + toUnsigned(params[8]) * 256));
		// Unlike the other 16-bit readers, this takes byte 8 as the high byte: bytes 8=0x01 and
		// 9=0x02 give 2 + 256 = 258.
		return toUnsigned(params[9]) + toUnsigned(params[8]) * 256;
	}

	/**
	 * 计算读取整形参数
	 *
	 * @param params
	 * @param gridIdLength
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static int readIntParam ( byte[] params, int gridIdLength ) throws UnsupportedEncodingException {

		int offset = 4 + gridIdLength; // offset 字段

		// A 16-bit value at gridIdLength+4 is followed by a 16-bit length at gridIdLength+6.
		int paramValue = toUnsigned(params[offset]) + toUnsigned(params[offset + 1]) * 256;
		offset = offset + 2;

		int length = toUnsigned(params[offset]) + toUnsigned(params[offset + 1]) * 256;

		offset = offset + 2;
		System.out.println("length------------" + length);
		// The value is returned only when the following length is non-zero. Otherwise the method
		// returns -1, which cannot collide with the 0..65535 range of paramValue.
		if ( length != 0 ) {
			byte[] nameBytes = copyBytes(params, offset, length);
			new String(nameBytes, 0, nameBytes.length, "UTF-8");
			return paramValue;

		}
		return -1;
	}

	/**
	 * 读取字符串数据参数
	 *
	 * @param params
	 * @param gridIdLength
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String readString ( byte[] params, int gridIdLength ) throws UnsupportedEncodingException {

		// 从opaque部分开始
		int offset = 4 + gridIdLength + 2 + 2 * 1; // offset 字段

		// 长度固定在第10、11字节
		int length = toUnsigned(params[10]) + toUnsigned(params[11]) * 256;

		System.out.println("length------------" + length);
		// Same layout as readRowList, but the text is returned whole instead of split into rows,
		// and a zero length gives null.
		if ( length != 0 ) {
			byte[] nameBytes = copyBytes(params, offset, length);
			String value = new String(nameBytes, 0, nameBytes.length, "UTF-8");
			return value;

		}
		return null;
	}

	/**
	 * 读取字节参数
	 *
	 * @param params
	 * @param gridIdLength
	 * @return
	 */
	public static int readByteParam ( byte[] params, int gridIdLength ) {

		System.out.println("参数为：" + params[gridIdLength]);
		// Reads the byte at index gridIdLength itself, not after a 4-byte prefix as the other
		// readers do.
		return toUnsigned(params[gridIdLength]);
	}

	/**
	 * 计算读取短整型参数
	 *
	 * @param params
	 * @param gridIdLength
	 * @return
	 */
	public static int readShortParam ( byte[] params, int gridIdLength ) {

		System.out.println("参数为：" + (params[gridIdLength + 4] + params[gridIdLength + 5] * 256));

		// Little-endian at gridIdLength+4 and +5, so bytes 0xE8 and 0x03 give 232 + 768 = 1000.
		int value = toUnsigned(params[gridIdLength + 4]) + toUnsigned(params[gridIdLength + 5]) * 256;
		return value;

	}

	/**
	 * 读取字符串参数
	 *
	 * @param param
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String readStringParam ( byte[] param, int gridIdLength ) throws UnsupportedEncodingException {

		// from offset
		int offset = gridIdLength + 4; // offset
		// 计算字符串长度
		int length = toUnsigned(param[offset]);
		// The length here is a single byte, so strings are at most 255 bytes long and start at
		// gridIdLength+5.
		offset = offset + 1;

		System.out.println("length------------" + length);
		if ( length != 0 ) {
			byte[] strBytes = copyBytes(param, offset, length);

			String value = new String(strBytes, "UTF-8");
			System.out.println("string param is---------" + value);
			return value;
		}

		return null;
	}

	/**
	 * 获取最后返回值
	 *
	 * @param gridIdLength
	 * @param params
	 * @return
	 */
	public final int readLastValue ( byte[] params, int gridIdLength ) {
		System.out.println("参数为：" + params[gridIdLength + 4]);
		// The raw signed byte goes into lastValue while the unsigned form is returned, so 0xC8 is
		// stored as -56 but returned as 200.
		lastValue = params[gridIdLength + 4];
		return toUnsigned(params[gridIdLength + 4]);
	}

}

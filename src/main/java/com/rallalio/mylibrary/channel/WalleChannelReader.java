package com.rallalio.mylibrary.channel;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that the Walle packer writes into the APK signing block: the value under id
 * 0x71777777 is a JSON object whose "channel" names it. No APK, block or channel gives "".
 */
public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            JSONObject info = new JSONObject(readBlockValue(apk));
            return info.optString("channel", "");
        } catch (Exception e) {
            return "";
        }
    }

    private static String readBlockValue(RandomAccessFile apk) throws Exception {
        // The end of central directory record, found from the end past a comment of up to 64 KiB.
        long length = apk.length();
        int tailSize = (int) Math.min(length, 0xffff + 22);
        ByteBuffer tail = read(apk, length - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new IllegalStateException("no zip end record");
        }
        long centralDirectory = tail.getInt(eocd + 16) & 0xffffffffL;
        // The signing block ends right before the central directory: size, then the magic.
        ByteBuffer footer = read(apk, centralDirectory - 24, 24);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new IllegalStateException("no signing block");
        }
        long blockSize = footer.getLong(0);
        ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            int valueLength = (int) pairLength - 4;
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueLength);
        }
        throw new IllegalStateException("no channel");
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

/*
 * Score.parseFrom walks the byte array once with a shared cursor, reading each tag and value
 * through readVarint and keeping only two fields. Fields it does not use are skipped according to
 * their wire type. Input it cannot walk or skip raises IOException.
 */
package com.braravex.zqmf.bean;

import java.io.IOException;

/**
 * The protocol-buffer message of the score list reply, read from its wire format: field 1 (varint)
 * msg_code, field 2 (length-delimited) data, the UTF-8 JSON text of the reply body; other fields
 * are skipped.
 */
public class ScoreNew {

    public static class Score {

        private int msgCode;
        private String data = "";

        /**
         * Empty input yields msgCode 0 and the default data. Repeated fields overwrite earlier
         * ones, so the last occurrence wins.
         */
        public static Score parseFrom(byte[] bytes) throws IOException {
            Score score = new Score();
            // A one-element array, so readVarint can advance the same cursor that this loop reads.
            int[] pos = {0};
            while (pos[0] < bytes.length) {
                long tag = readVarint(bytes, pos);
                // For example, tag byte 0x12 (18) gives field 18 >>> 3 = 2 and wire type 18 & 7 =
                // 2.
                int field = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                switch (wireType) {
                    case 0:
                        long v = readVarint(bytes, pos);
                        if (field == 1) {
                            // The cast keeps the low 32 bits of the varint.
                            score.msgCode = (int) v;
                        }
                        break;
                    case 1:
                        // Skips without a bounds check here. The check after the loop catches an
                        // overrun.
                        pos[0] += 8;
                        break;
                    case 2:
                        int len = (int) readVarint(bytes, pos);
                        // A length whose cast to int turns negative is rejected here as well.
                        if (len < 0 || pos[0] + len > bytes.length) {
                            throw new IOException("truncated message");
                        }
                        if (field == 2) {
                            score.data = new String(bytes, pos[0], len, "UTF-8");
                        }
                        pos[0] += len;
                        break;
                    case 5:
                        pos[0] += 4;
                        break;
                    default:
                        throw new IOException("bad wire type " + wireType);
                }
            }
            // A fixed-width skip can push the cursor past the end, which stops the loop. This
            // check turns that case into an error.
            if (pos[0] > bytes.length) {
                throw new IOException("truncated message");
            }
            return score;
        }

        /**
         * Reads base-128 groups, low group first, stopping at the first byte with a clear high
         * bit. For example, 0xE8 0x07 gives 0x68 + 7 × 128 = 1000. A tenth byte with its high bit
         * still set throws.
         */
        private static long readVarint(byte[] bytes, int[] pos) throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos[0] >= bytes.length) {
                    throw new IOException("truncated varint");
                }
                byte b = bytes[pos[0]++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        public int getMsgCode() {
            return msgCode;
        }

        public String getData() {
            return data;
        }
    }
}

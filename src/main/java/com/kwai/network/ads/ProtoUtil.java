package com.kwai.network.ads;

public final class ProtoUtil {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private ProtoUtil() {
    }

    /**
     * Counts the run of fields with this tag that starts at the current value (whose tag was just
     * read), then rewinds to that value, so the caller can size its array and read them.
     */
    public static int getRepeatedFieldArrayLength(ProtoInput input, int tag) {
        int arrayLength = 1;
        int startPos = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            arrayLength++;
        }
        input.rewindToPosition(startPos);
        return arrayLength;
    }
}

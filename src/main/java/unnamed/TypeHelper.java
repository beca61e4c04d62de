/*
 * One class implements many small strategy interfaces, with the type field picking the behavior of
 * the methods that switch on it and the static instances serving as shared, ready-made variants.
 * It also carries static helpers: a reflective debug-layout switch, HTTP response and header
 * utilities, and lookup of native libraries inside the app's APK files. Other members cover byte
 * copying, buffer-to-file writing, color parsing from a JSON reader, clip rectangles, and packing
 * item sizes toward the start or the end.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.text.StringsKt;

public class TypeHelper implements ByteArrayConverter, ByteRangeCopier, ArrangementSpec, ClipShape, FileEncoder, ColorValueParser, ToneProvider, IndexLookup, ValueProvider, SpacingProvider {
    /**
     * Selects the branch in computeOffsets, getFloatValue and toString; the other methods ignore
     * it.
     */
    public final int type;
    public static final TypeHelper TYPE_ONE = new TypeHelper(1);
    public static final TypeHelper TYPE_TWO = new TypeHelper(2);
    public static final TypeHelper TYPE_THREE = new TypeHelper(3);
    public static final TypeHelper TYPE_FOUR = new TypeHelper(4);
    public static final TypeHelper TYPE_FIVE = new TypeHelper(5);

    public static final BitmapHelper DIMENSION_CALC = new BitmapHelper(19);
    public static final SizeCalc SIZE_CALC = new SizeCalc(18);
    public static final PathCalc PATH_CALC = new PathCalc(28);
    public static final ColorCalc COLOR_CALC = new ColorCalc(21);
    public static final CharMatcherVariant CHAR_MATCHER = new CharMatcherVariant(23);

    /**
     * The no-argument form fixes type 15, which falls to the default branch of every switch here.
     */
    public TypeHelper() {
        this.type = 15;
        new LazyInit();
    }

    public TypeHelper(int type) {
        this.type = type;
    }

    /**
     * True only for the TypeHelperVariant subclass, never for plain instances.
     */
    public boolean isSpecialCase() {
        return this instanceof TypeHelperVariant;
    }

    public static final boolean isDebugLayoutEnabled() {
        Class cachedClass = SystemPropertiesHolder.systemPropertiesClass;

        try {
            // The reflective lookup runs once and is cached in SystemPropertiesHolder. If the
            // class loads but the method lookup fails, the class stays cached with a null method,
            // and later calls return false without retrying.
            if (SystemPropertiesHolder.systemPropertiesClass == null) {
                Class propertiesClass = SystemPropertiesHolder.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                SystemPropertiesHolder.getBooleanMethod = propertiesClass.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
            }

            Method getBoolean = SystemPropertiesHolder.getBooleanMethod;
            // Reads the debug.layout property with false as its default; any reflection failure or
            // non-Boolean result also gives false.
            Object result = getBoolean != null ? getBoolean.invoke((Object)null, "debug.layout", Boolean.FALSE) : null;
            Boolean enabled = result instanceof Boolean ? (Boolean)result : null;
            if (enabled != null) {
                return enabled;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static final HttpResponse stripBodyField(HttpResponse response) {
        // A null response, or one without a body, is returned as is; otherwise a rebuilt response
        // with a null body is returned.
        if ((response != null ? response.body : null) != null) {
            HttpResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }

        return response;
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored and close failures are swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }

    }

    /**
     * Searches the base APK and then each split for lib/<abi>/<libraryName>, trying the ABIs in
     * the order given. With a slash separator, ABI arm64-v8a and name libx.so look up
     * lib/arm64-v8a/libx.so. The first hit returns a DefaultSpec holding the still-open ZipFile
     * and its entry, which the caller then owns and must close. Returns null when no APK has the
     * entry.
     */
    public static DefaultSpec findNativeLibrary(Context context, String[] supportedAbis, String libraryName) {
        String[] apkPaths = getApkPaths(context);
        int pathCount = apkPaths.length;

        for(int pathIndex = 0; pathIndex < pathCount; ++pathIndex) {
            String apkPath = apkPaths[pathIndex];
            ZipFile zipFile = null;

            // Opening the APK is attempted up to five times
            for(int attempt = 0; attempt < 5; ++attempt) {
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException e) {
                }
            }

            // An APK that fails to open on all five tries is skipped.
            if (zipFile != null) {
                for(int round = 0; round < 5; ++round) {
                    String[] abis = supportedAbis;
                    int abiCount = supportedAbis.length;

                    for(int abiIndex = 0; abiIndex < abiCount; ++abiIndex) {
                        String entryPath = abis[abiIndex];
                        StringBuilder pathBuilder = new StringBuilder();
                        pathBuilder.append("lib");
                        char separator = File.separatorChar;
                        pathBuilder.append(separator);
                        pathBuilder.append(entryPath);
                        pathBuilder.append(separator);
                        pathBuilder.append(libraryName);
                        entryPath = pathBuilder.toString();
                        LoaderLog.verbose("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            DefaultSpec spec = new DefaultSpec(2, false);
                            spec.zipFile = zipFile;
                            spec.zipEntry = entry;
                            return spec;
                        }
                    }
                }

                // The archive is closed only when no entry matched, since a match hands it over in
                // the returned spec.
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }

    public static String[] findLibraryNames(Context context, String libraryName) {
        StringBuilder patternBuilder = new StringBuilder();
        patternBuilder.append("lib");
        char separator = File.separatorChar;
        patternBuilder.append(separator);
        patternBuilder.append("");
        patternBuilder.append(separator);
        patternBuilder.append("]*)");
        patternBuilder.append(separator);
        patternBuilder.append(libraryName);
        Pattern pattern = Pattern.compile(patternBuilder.toString());
        HashSet names = new HashSet();
        String[] apkPaths = getApkPaths(context);
        int pathCount = apkPaths.length;

        for(int pathIndex = 0; pathIndex < pathCount; ++pathIndex) {
            String apkPath = apkPaths[pathIndex];

            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException e) {
                continue;
            }

            Enumeration entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                Matcher matcher = pattern.matcher(((ZipEntry)entries.nextElement()).getName());
                if (matcher.matches()) {
                    names.add(matcher.group(1));
                }
            }
        }

        return (String[])names.toArray(new String[names.size()]);
    }

    /**
     * True unless the name equals one of the listed header names, ignoring case; for example
     * keep-alive gives false.
     */
    public static boolean isNotHopByHopHeader(String name) {
        return !StringsKt.equals("Connection", name, true) && !StringsKt.equals("Keep-Alive", name, true) && !StringsKt.equals("Proxy-Authenticate", name, true) && !StringsKt.equals("Proxy-Authorization", name, true) && !StringsKt.equals("", name, true) && !StringsKt.equals("Trailers", name, true) && !StringsKt.equals("Transfer-Encoding", name, true) && !StringsKt.equals("Upgrade", name, true);
    }

    /**
     * The base APK path always comes first, followed by any split paths; with two splits the
     * result has three entries, with the base at index 0.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        } else {
            return new String[]{applicationInfo.sourceDir};
        }
    }

    /**
     * No index is ever found; every input yields -1.
     */
    @Override
    public int findIndex(Object character) {
        return -1;
    }

    /**
     * Only draws a line to (start, 0); the other arguments are ignored.
     */
    public void applyOffset(float start, float length, float charStart, PathBuilder builder) {
        builder.lineTo(start, 0.0F);
    }

    /**
     * data must be a ByteBuffer; an IO failure while writing it returns false instead of throwing.
     */
    @Override
    public boolean encode(Object data, File file, Constraints2 options) {
        ByteBuffer buffer = (ByteBuffer)data;

        try {
            ByteBufferFiles.toFile(buffer, file);
            return true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
            return false;
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Returns a new array of length bytes starting at offset: for a 10-byte array, offset 2 and
     * length 3 copy bytes 2 to 4. An offset plus length past the end makes System.arraycopy throw.
     */
    @Override
    public byte[] copyRange(byte[] data, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return copy;
    }

    /**
     * The stream reads the given array directly without copying it, so later changes to the array
     * are seen by the reader.
     */
    @Override
    public Object toStream(byte[] data) {
        return new ByteArrayInputStream(data);
    }
    /**
     * The color's tone serves as its weight.
     */
    @Override
    public double getWeight(Hct hct) {
        return hct.tone;
    }

    /**
     * Builds a rectangle as tall as the size but widened on each side by toPx(30): if that gives
     * 60 and the width is 100, the bounds run from -60 to 160.
     */
    @Override
    public ShapeOutline createClipShape(long size, LayoutDirectionKind layoutDirection, DensityProvider density) {
        ClipStyle style = ClipDefaults.DEFAULT;
        float extra = density.toPx(30.0F);
        return new ValueEquality(new BoundsRect(-extra, 0.0F, SizeMath.width(size) + extra, SizeMath.height(size)));
    }

    /**
     * Fills fullSize with each item's start position, taken from the sizes in initialSize, so
     * fullSize must be at least as long as initialSize.
     */
    @Override
    public void computeOffsets(int finalSize, DrawContext outPosition, int[] initialSize, int[] fullSize) {
        switch(this.type) {
            case 12: {
                // Items are packed against the end of the available size
                int usedSize = 0;
                for (int size : initialSize) {
                    usedSize += size;
                }

                // Items start at finalSize minus their total: finalSize 100 and sizes 20, 30 give
                // positions 50 and 70, and a total above finalSize gives a negative first
                // position.
                int position = finalSize - usedSize;
                for (int index = 0; index < initialSize.length; ++index) {
                    fullSize[index] = position;
                    position += initialSize[index];
                }
                break;
            }

            default: {
                // Items are packed from 0: sizes 20, 30 give positions 0 and 20, whatever
                // finalSize is.
                int position = 0;
                for (int index = 0; index < initialSize.length; ++index) {
                    fullSize[index] = position;
                    position += initialSize[index];
                }
                break;
            }
        }

    }

    /**
     * Reads three channels and an optional fourth alpha value, either bare or wrapped in an array,
     * and packs them into an ARGB int.
     */
    @Override
    public Object parseColor(JsonValueReader reader, float scale) {
        boolean isArray;
        if (reader.peek() == 1) {
            isArray = true;
        } else {
            isArray = false;
        }

        if (isArray) {
            reader.beginArray();
        }

        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        // Alpha defaults to 1.0 when no fourth number follows.
        double alpha = 1.0D;
        if (reader.peek() == 7) {
            alpha = reader.nextDouble();
        }

        if (isArray) {
            reader.endArray();
        }

        // Channels of at most 1.0 are fractions and get scaled to 0..255
        if (red <= 1.0D && green <= 1.0D && blue <= 1.0D) {
            red *= 255.0D;
            green *= 255.0D;
            blue *= 255.0D;
            // Alpha is scaled only together with the channels: [1, 0.5, 0] becomes 255, 127.5, 0
            // with alpha 255, while [255, 128, 0] leaves a defaulted alpha at 1.
            if (alpha <= 1.0D) {
                alpha *= 255.0D;
            }
        }

        // The int casts truncate, so 127.5 becomes 127.
        return Color.argb((int)alpha, (int)red, (int)green, (int)blue);
    }

    /**
     * Always 0, whatever is passed.
     */
    @Override
    public int getValue(Constraints2 dir) {
        return 0;
    }

    /**
     * Every type returns 0.
     */
    @Override
    public float getFloatValue() {
        switch(this.type) {
            case 12:
                return 0.0F;
            default:
                return 0.0F;
        }
    }

    @Override
    public String toString() {
        // Types 12 and 13 print an empty string, and types without a case fall back to Object's
        // toString.
        switch(this.type) {
            case 12:
                return "";
            case 13:
                return "";
            case 23:
                StringBuilder builder = new StringBuilder();
                builder.append("CharMatcher.is('");
                char[] chars = {};
                int code = 10;

                for(int digit = 0; digit < 4; ++digit) {
                    chars[5 - digit] = "0123456789ABCDEF".charAt(code & 0xF);
                    code >>= 4;
                }

                builder.append(String.copyValueOf(chars));
                builder.append("')");
                return builder.toString();
            default:
                return super.toString();
        }
    }
}

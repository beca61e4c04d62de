/*
 * One class serves many unrelated roles. The int type set by each constructor names the role, and
 * the untyped fields delegate and target hold that role's objects, which each method casts back.
 * Roles include seek-bar drawable wrapping, word-boundary search over text, a depth-sorted node
 * set, day-of-month filtering, a file lock, lazy backend-class lookup and billing event logging. A
 * method works only on an instance built by the matching constructor; on any other instance its
 * casts fail. Billing methods wrap a log in a LocationMessage carrying a ClientInfo and hand it to
 * the stored FallbackSpec, catching and logging any throwable.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.BaseBundle;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;
import android.widget.FrameLayout;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.example.search.view.RippleView;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.weather.widget.WeatherData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.text.BreakIterator;
import java.text.ParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class ViewHelper
implements Callback, TextSegmentFinder, DateFilter, Clearable, Listener, WindowInsetsListener, DecodeCallbacks, EventLogger {
    /**
     * Attribute ids read by applyProgressDrawables: index 0 supplies the indeterminate drawable
     * and index 1 the progress drawable.
     */
    public static final int[] progressAttrs = new int[]{16843067, 16843068};
    /**
     * Role code fixed at construction. toString and back branch on it; the other methods assume a
     * role through their casts.
     */
    public final int type;
    /**
     * Role-specific helper, depending on the constructor: a Lazy, FallbackSpec, CalendarMetrics,
     * cached backend map, FileChannel, snapshot state or frame layout. In the drawable role it is
     * the first bitmap wrapDrawable meets.
     */
    public Object delegate;
    /**
     * Main object of the role, such as the view, seek bar, context, node set, day array, lock
     * path, ClientInfo or searched text.
     */
    public Object target;

    public ViewHelper(int n) {
        this.type = n;
    }

    /**
     * Node-set role. target is a NodeSet ordered by NodeComparator(0). delegate is a lazy map
     * built on first access without locking, so it should be read from one thread.
     */
    public ViewHelper() {
        this.type = 4;
        this.delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, LazyFactories.NODE_MAP);
        NodeComparator comparator = new NodeComparator(0);
        this.target = new NodeSet(comparator);
    }

    /**
     * Day-of-month role for containsOffset. target holds the rule's BYMONTHDAY values as an int
     * array that containsOffset searches by value, and delegate supplies the month lengths.
     */
    public ViewHelper(RecurrenceRule rule, CalendarMetrics calendarMetrics) {
        this.type = 3;
        this.delegate = calendarMetrics;
        this.target = IntArrays.toIntArray(rule.getValues(RecurrencePart.BYMONTHDAY));
    }

    /**
     * The int argument is stored as the role code; the frame layout goes to delegate and the other
     * object to target.
     */
    public ViewHelper(FrameLayout frameLayout, Object object, int rippleView) {
        this.type = rippleView;
        this.delegate = frameLayout;
        this.target = object;
    }

    /**
     * Argument order is crossed: the first object goes to target and the second to delegate.
     */
    public ViewHelper(int n, Object object, Object object2) {
        this.type = n;
        this.target = object;
        this.delegate = object2;
    }

    public ViewHelper(AbsSeekBar absSeekBar) {
        this.type = 1;
        this.target = absSeekBar;
    }

    /**
     * Backend-lookup role. delegate stays null until getBackendFactory builds and caches the
     * backend map.
     */
    public ViewHelper(Context object) {
        this.type = 9;
        this.delegate = null;
        this.target = object;
    }

    /**
     * Billing-logger role. It builds a FallbackSpec whose transport sends "proto"-encoded
     * messages. If registry setup fails or the factory lacks that encoding, the throwable is
     * caught and the spec is marked disabled, so construction never fails.
     */
    public ViewHelper(Context context, ClientInfo clientInfo) {
        this.type = 18;
        FallbackSpec fallbackSpec = new FallbackSpec();
        try {
            TransportRegistry.initialize(context);
            TransportFactory factory = TransportRegistry.getInstance().newFactory(TransportDestination.DEFAULT);
            Encoding encoding = new Encoding("proto");
            ProtoTransformer transformer = new ProtoTransformer();
            Set supportedEncodings = (Set) factory.supportedEncodings;
            if (supportedEncodings.contains(encoding)) {
                fallbackSpec.transport = new EventTransport(factory.transportContext, encoding, transformer, factory.registry);
            } else {
                // Thrown only to reach the catch below, which disables the spec.
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
            }
        }
        catch (Throwable throwable) {
            fallbackSpec.disabled = true;
        }
        this.delegate = fallbackSpec;
        this.target = clientInfo;
    }

    /**
     * Input-method role. delegate lazily produces the value getInputMethodManager returns. It is
     * computed once, on the first call, without locking.
     */
    public ViewHelper(View view) {
        this.type = 0;
        this.target = view;
        this.delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitializerFunction(6, this));
    }

    /**
     * Lock-file role. For example, "data/cache" becomes "data/cache.lck". lockFile later stores
     * the open channel in delegate.
     */
    public ViewHelper(String string) {
        this.type = 6;
        this.target = string.concat(".lck");
    }

    public ViewHelper(TreeNode node, NodeMeasurePolicy measurePolicy) {
        this.type = 8;
        this.target = node;
        // Keeps the policy in snapshot state so getStateValue reads it through the state rather
        // than a plain field.
        this.delegate = ComposeUtils.mutableStateOf(measurePolicy, MutablePolicy.DEFAULT);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Adds to the NodeSet in target. Detached nodes are rejected first, so this path never inserts
     * one.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.add called on an unattached node");
            // Ensures execution stops before the add even if throwIllegalState were to return.
            throw null;
        }
        ((NodeSet) this.target).add(node);
    }

    /**
     * target is read as a WeatherData array and only slot 0 is checked; the string argument is
     * ignored. Once slot 0 is non-null, type 13 refreshes the delegate as a WeatherWidgetView and
     * any other type as a WeatherClockView.
     */
    @Override
    public void back(String object) {
        switch (this.type) {
            case 13:
                if (((WeatherData[]) this.target)[0] != null) {
                    try {
                        // keeps the ParseException catch valid
                        if (false) {
                            throw (ParseException) null;
                        }
                        ((WeatherWidgetView) this.delegate).updateWeather();
                    }
                    catch (ParseException parseException) {
                    }
                }
                return;
            default:
                if (((WeatherData[]) this.target)[0] != null) {
                    try {
                        // keeps the ParseException catch valid
                        if (false) {
                            throw (ParseException) null;
                        }
                        ((WeatherClockView) this.delegate).updateWeather();
                    }
                    catch (ParseException parseException) {
                    }
                }
                return;
        }
    }

    /**
     * Returns true when the day of the given time is not selected by the stored day list, or lies
     * beyond the month's length. Returns false when the day is listed directly or as a count back
     * from the month's end.
     */
    @Override
    public boolean containsOffset(long l) {
        int year = TabBar.getYear(l);
        int month = TabBar.getMonth(l);
        // The month length is needed to turn negative list entries, which count back from the end,
        // into real days.
        int daysInMonth = ((CalendarMetrics) this.delegate).getDaysInMonth(year, month);
        int day = TabBar.getDayOfMonth(l);
        int index = IntArrays.binarySearch(day, (int[]) this.target);
        // In a 30-day month with list [-1, 15], day 15 is found directly and day 30 maps to
        // 30-1-30 = -1 and is found, so both give false. Day 10 matches neither form and gives
        // true.
        if ((index < 0 && IntArrays.binarySearch(day - 1 - daysInMonth, (int[]) this.target) < 0) || day > daysInMonth) {
            return true;
        }
        return false;
    }

    public CctBackendFactory getBackendFactory(String name) {
        // The map is built on the first call and cached in delegate; later calls only look up.
        if ((Map) this.delegate == null) {
            Context context = (Context) this.target;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Reads the meta-data bundle of the discovery service. A missing package
                    // manager, service info or package leaves metaData null, which yields an empty
                    // map.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        metaData = null;
                    }
                } else {
                    metaData = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                metaData = null;
            }
            Map map;
            if (metaData == null) {
                map = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap<>();
                // Each key starting with "backend:" maps every name in its comma-separated value
                // to the class name after the 8-character prefix. For example, "backend:a.B" with
                // value "x, y" gives x→a.B and y→a.B. A name listed under two keys keeps whichever
                // key is iterated last.
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // Limit -1 keeps trailing empty pieces; the isEmpty check then drops them
                        // along with blank ones.
                        String[] names = ((String) value).split(",", -1);
                        for (String backendName : names) {
                            String trimmed = backendName.trim();
                            if (!trimmed.isEmpty()) {
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.delegate = map;
        }
        // An unknown name returns null. A known one is loaded reflectively through its no-argument
        // constructor, and any of the caught reflection failures also ends in null.
        String className = (String) ((Map) this.delegate).get(name);
        if (className == null) {
            return null;
        }
        try {
            // asSubclass checks the loaded class against CctBackendFactory before its constructor
            // is looked up.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
        }
        return null;
    }

    /**
     * Uses the ClientInfo passed in, not the stored one, so callers can send a timestamped or
     * quantity-updated copy. A null log sends nothing, and any failure while building or sending
     * is logged, not thrown.
     */
    public void dispatchEvent(BillingCallLog callLog, ClientInfo clientInfo) {
        if (callLog == null) {
            return;
        }
        try {
            LocationMessageBuilder builder = LocationMessage.newBuilder();
            builder.setClientInfo(clientInfo);
            // Every direct write to a builder's instance in this class is preceded by copyOnWrite;
            // new writes should keep that order.
            builder.copyOnWrite();
            LocationMessage.setValueI((LocationMessage) builder.instance, callLog);
            LocationMessage locationMessage = (LocationMessage) builder.build();
            ((FallbackSpec) this.delegate).send(locationMessage);
            return;
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
    }

    /**
     * Restores limit to the full array length while holding the buffer's own monitor. This cannot
     * interleave with other code synchronized on the same buffer.
     */
    @Override
    public void clear() {
        BoundedBuffer buffer = (BoundedBuffer) this.target;
        synchronized (buffer) {
            buffer.limit = buffer.items.length;
            return;
        }
    }

    /**
     * Same flow as dispatchEvent, but the result log goes into a different message field.
     */
    public void sendEvent(BillingResultLog resultLog, ClientInfo clientInfo) {
        if (resultLog == null) {
            return;
        }
        try {
            LocationMessageBuilder builder = LocationMessage.newBuilder();
            builder.setClientInfo(clientInfo);
            builder.copyOnWrite();
            LocationMessage.setValueK((LocationMessage) builder.instance, resultLog);
            ((FallbackSpec) this.delegate).send((LocationMessage) builder.build());
            return;
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
    }

    public InputMethodManager getInputMethodManager() {
        // The first call runs the initializer set up by the View constructor; later calls return
        // the same manager.
        return (InputMethodManager) ((Lazy) this.delegate).getValue();
    }

    public NodeMeasurePolicy getStateValue() {
        // The value is read through the snapshot state, so Compose observers can track this read.
        return (NodeMeasurePolicy) ((ParcelableSnapshotMutableState) this.delegate).getValue();
    }

    /**
     * Sends with the stored ClientInfo unchanged; the outer catch also covers a failing cast of
     * target.
     */
    public void logPurchase(BillingCallLog callLog) {
        try {
            this.dispatchEvent(callLog, (ClientInfo) this.target);
            return;
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
    }

    /**
     * After a decode, throws any IOException the stream in delegate captured. The decoded bitmap
     * goes back to the recycler first, so it is not returned from a failed decode.
     */
    @Override
    public void onBitmapDecoded(BitmapRecycler recycler, Bitmap bitmap) {
        try {
            IOException exception = ((ExceptionCapturingStream) this.delegate).exception;
            if (exception != null) {
                if (bitmap != null) {
                    recycler.recycle(bitmap);
                }
                throw exception;
            }
        }
        catch (Throwable throwable) {
            // rethrow lets the checked IOException leave a method whose interface signature
            // declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Hands the handler a fresh copy of the stored padding on each pass. The handler can change
     * that copy without altering the values the next pass starts from.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View object, InsetsSnapshot insets) {
        InsetsHandler handler = (InsetsHandler) this.target;
        InsetsPadding padding = (InsetsPadding) this.delegate;
        InsetsPadding paddingCopy = new InsetsPadding();
        paddingCopy.start = padding.start;
        paddingCopy.top = padding.top;
        paddingCopy.end = padding.end;
        paddingCopy.bottom = padding.bottom;
        return handler.onApply(object, insets, paddingCopy);
    }

    /**
     * Gives haptic feedback, then opens launcher search on the stored SearchWidgetView with the
     * stored Context.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        rippleView.performHapticFeedback(1);
        SearchWidgetView.openLauncherSearch((SearchWidgetView) this.delegate, (Context) this.target);
    }

    /**
     * Builds a BillingActionEvent with cleared details, action type 2 and the given payload, then
     * sends it inside a LocationMessage carrying the stored ClientInfo.
     */
    public void sendInAppMessage(ActionPayload payload) {
        try {
            LocationMessageBuilder builder = LocationMessage.newBuilder();
            builder.setClientInfo((ClientInfo) this.target);
            MessageBuilder actionBuilder = BillingActionEvent.newBuilder();
            actionBuilder.copyOnWrite();
            BillingActionEvent.clearDetails((BillingActionEvent) actionBuilder.instance);
            actionBuilder.copyOnWrite();
            BillingActionEvent.setActionType((BillingActionEvent) actionBuilder.instance, 2);
            actionBuilder.copyOnWrite();
            BillingActionEvent.setPayload((BillingActionEvent) actionBuilder.instance, payload);
            builder.copyOnWrite();
            LocationMessage.setValueW((LocationMessage) builder.instance, (BillingActionEvent) actionBuilder.build());
            LocationMessage locationMessage = (LocationMessage) builder.build();
            ((FallbackSpec) this.delegate).send(locationMessage);
            return;
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
    }

    /**
     * Like dispatchEvent, but it uses the stored ClientInfo and writes a purchase-status field.
     */
    public void sendPurchaseStatus(PurchaseStatusLog statusLog) {
        try {
            FallbackSpec fallbackSpec = (FallbackSpec) this.delegate;
            LocationMessageBuilder builder = LocationMessage.newBuilder();
            builder.setClientInfo((ClientInfo) this.target);
            builder.copyOnWrite();
            LocationMessage.setValueO((LocationMessage) builder.instance, statusLog);
            fallbackSpec.send((LocationMessage) builder.build());
            return;
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
    }

    /**
     * Works in two stages, each catching and logging its own failure. The first builds an action
     * event with type 4, the result-update action and, when result is non-null, its response code
     * and debug message. The second stamps and sends it. A null result sends the event without
     * result info.
     */
    public void sendResultUpdate(BillingResult result, long l) {
        MessageBuilder actionBuilder;
        LocationMessageBuilder builder;
        try {
            actionBuilder = BillingActionEvent.newBuilder();
            actionBuilder.copyOnWrite();
            BillingActionEvent.setActionType((BillingActionEvent) actionBuilder.instance, 4);
            BillingAction action = BillingAction.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            actionBuilder.copyOnWrite();
            BillingActionEvent.setAction((BillingActionEvent) actionBuilder.instance, action);
            if (result != null) {
                BillingResultInfoBuilder resultBuilder = BillingResultInfo.newBuilder();
                resultBuilder.setResponseCode(result.responseCode);
                String debugMessage = result.debugMessage;
                resultBuilder.copyOnWrite();
                BillingResultInfo.setDebugMessage((BillingResultInfo) resultBuilder.instance, debugMessage);
                actionBuilder.copyOnWrite();
                BillingActionEvent.setResult((BillingActionEvent) actionBuilder.instance, (BillingResultInfo) resultBuilder.build());
            }
            builder = LocationMessage.newBuilder();
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
        // A nonzero l puts a new timestamp on a rebuilt copy used only for this message; zero
        // keeps the stored ClientInfo as is.
        ClientInfo clientInfo = (ClientInfo) this.target;
        try {
            if (l != 0L) {
                ClientInfoBuilder infoBuilder = (ClientInfoBuilder) clientInfo.toBuilder();
                infoBuilder.setTimestamp(l);
                clientInfo = (ClientInfo) infoBuilder.build();
            }
            builder.setClientInfo(clientInfo);
            builder.copyOnWrite();
            LocationMessage.setValueW((LocationMessage) builder.instance, (BillingActionEvent) actionBuilder.build());
            LocationMessage locationMessage = (LocationMessage) builder.build();
            ((FallbackSpec) this.delegate).send(locationMessage);
            return;
        }
        catch (Throwable throwable) {
        }
        // Reached only when the send stage threw, since success returns above.
        DebugLog.logFailure("BillingLogger");
    }

    /**
     * Rebuilds the call log with its details' flag set to bl, then dispatches it. A nonzero l
     * stamps a copy of the stored ClientInfo; zero sends the stored one.
     */
    public void sendWithFlag(BillingCallLog callLog, long l, boolean bl) {
        BillingCallLog flaggedLog;
        try {
            BillingCallLogBuilder logBuilder = (BillingCallLogBuilder) callLog.toBuilder();
            CallDetailsBuilder detailsBuilder = (CallDetailsBuilder) callLog.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            CallDetails.setFlag((CallDetails) detailsBuilder.instance, bl);
            logBuilder.copyOnWrite();
            BillingCallLog.setDetails((BillingCallLog) logBuilder.instance, (CallDetails) detailsBuilder.build());
            flaggedLog = (BillingCallLog) logBuilder.build();
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
        ClientInfo clientInfo = (ClientInfo) this.target;
        try {
            if (l != 0L) {
                ClientInfoBuilder infoBuilder = (ClientInfoBuilder) clientInfo.toBuilder();
                infoBuilder.setTimestamp(l);
                clientInfo = (ClientInfo) infoBuilder.build();
            }
            this.dispatchEvent(flaggedLog, clientInfo);
            return;
        }
        catch (Throwable throwable) {
        }
        DebugLog.logFailure("BillingLogger");
    }

    /**
     * Unlike the timestamp, the new quantity is written back to target and persists into later
     * messages. For example, sendWithQuantity(log, 3, 0) makes later logPurchase calls carry
     * quantity 3.
     */
    public void sendWithQuantity(BillingCallLog callLog, int n, long l) {
        try {
            ClientInfoBuilder infoBuilder = (ClientInfoBuilder) ((ClientInfo) this.target).toBuilder();
            infoBuilder.copyOnWrite();
            ClientInfo.setQuantity((ClientInfo) infoBuilder.instance, n);
            ClientInfo clientInfo = (ClientInfo) infoBuilder.build();
            this.target = clientInfo;
            // The timestamp is applied after target is saved, so it affects only this message.
            if (l != 0L) {
                ClientInfoBuilder timedBuilder = (ClientInfoBuilder) clientInfo.toBuilder();
                timedBuilder.setTimestamp(l);
                clientInfo = (ClientInfo) timedBuilder.build();
            }
            this.dispatchEvent(callLog, clientInfo);
            return;
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
    }

    /**
     * Combines sendWithQuantity and sendWithFlag. Because target is reassigned before the log is
     * rebuilt, the quantity change persists even if building the flagged log then fails.
     */
    public void sendWithQuantityAndFlag(BillingCallLog callLog, int n, long l, boolean bl) {
        BillingCallLog flaggedLog;
        try {
            ClientInfoBuilder infoBuilder = (ClientInfoBuilder) ((ClientInfo) this.target).toBuilder();
            infoBuilder.copyOnWrite();
            ClientInfo.setQuantity((ClientInfo) infoBuilder.instance, n);
            this.target = (ClientInfo) infoBuilder.build();
            BillingCallLogBuilder logBuilder = (BillingCallLogBuilder) callLog.toBuilder();
            CallDetailsBuilder detailsBuilder = (CallDetailsBuilder) callLog.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            CallDetails.setFlag((CallDetails) detailsBuilder.instance, bl);
            logBuilder.copyOnWrite();
            BillingCallLog.setDetails((BillingCallLog) logBuilder.instance, (CallDetails) detailsBuilder.build());
            flaggedLog = (BillingCallLog) logBuilder.build();
        }
        catch (Throwable throwable) {
            DebugLog.logFailure("BillingLogger");
            return;
        }
        ClientInfo clientInfo = (ClientInfo) this.target;
        try {
            if (l != 0L) {
                ClientInfoBuilder timedBuilder = (ClientInfoBuilder) clientInfo.toBuilder();
                timedBuilder.setTimestamp(l);
                clientInfo = (ClientInfo) timedBuilder.build();
            }
            this.dispatchEvent(flaggedLog, clientInfo);
            return;
        }
        catch (Throwable throwable) {
        }
        DebugLog.logFailure("BillingLogger");
    }

    /**
     * Reads both drawables from the attributes and runs them through wrapDrawable, which turns
     * bitmaps into rounded, tiled shapes. It then installs them on the seek bar in target.
     */
    public void applyProgressDrawables(AttributeSet attributeSet, int n) {
        AbsSeekBar seekBar = (AbsSeekBar) this.target;
        RenderState attributes = RenderState.obtain(seekBar.getContext(), attributeSet, progressAttrs, n);
        Drawable drawable = attributes.getDrawable(0);
        if (drawable != null) {
            // Frames are rebuilt into a new AnimationDrawable, each wrapped with clipping and set
            // to the full level 10000, so a clipped frame shows whole rather than empty.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable source = (AnimationDrawable) drawable;
                int frameCount = source.getNumberOfFrames();
                AnimationDrawable animation = new AnimationDrawable();
                animation.setOneShot(source.isOneShot());
                for (int i = 0; i < frameCount; ++i) {
                    Drawable frame = this.wrapDrawable(source.getFrame(i), true);
                    frame.setLevel(10000);
                    animation.addFrame(frame, source.getDuration(i));
                }
                animation.setLevel(10000);
                drawable = animation;
            }
            seekBar.setIndeterminateDrawable(drawable);
        }
        // Wrapped with clip false at the top level. Only its progress and secondary progress
        // layers are clipped, decided inside wrapDrawable.
        Drawable progressDrawable = attributes.getDrawable(1);
        if (progressDrawable != null) {
            seekBar.setProgressDrawable(this.wrapDrawable(progressDrawable, false));
        }
        // Released last, after both drawable reads.
        attributes.recycle();
    }

    @Override
    public String toString() {
        // Only the node-set role has its own string form; the others use Object's.
        if (this.type != 4) return super.toString();
        return ((NodeSet) this.target).toString();
    }

    /**
     * Steps forward boundary by boundary and returns the first one whose preceding character is
     * not whitespace, or -1 when no boundary remains. In a do-while, continue jumps to the
     * condition, so each found boundary is tested. In "ab  cd" from 2: 4 follows a space and is
     * skipped, 6 follows 'd' and is returned.
     */
    @Override
    public int nextNonWhitespace(int n) {
        do {
            ((WordIterator) this.delegate).checkOffset(n);
            if ((n = ((BreakIterator) ((WordIterator) this.delegate).breakIterator).following(n)) != -1) continue;
            return -1;
        } while (Character.isWhitespace(((CharSequence) this.target).charAt(n - 1)));
        return n;
    }

    /**
     * Returns the next boundary whose following character is not whitespace, the start of a word.
     * Reaching the end of the text gives -1. In "ab  cd" from 0: 2 precedes a space, 4 precedes
     * 'c', so 4 is returned.
     */
    @Override
    public int nextWordBoundary(int n) {
        CharSequence charSequence = (CharSequence) this.target;
        do {
            ((WordIterator) this.delegate).checkOffset(n);
            if ((n = ((BreakIterator) ((WordIterator) this.delegate).breakIterator).following(n)) != -1 && n != charSequence.length()) continue;
            return -1;
        } while (Character.isWhitespace(charSequence.charAt(n)));
        return n;
    }

    /**
     * Does nothing while a channel is held in delegate. Otherwise it creates parent directories,
     * opens the path for writing and locks the channel. On failure the channel is closed and
     * delegate reset, so a later call can retry, and the error is reported instead of thrown.
     */
    public void lockFile() throws IOException {
        String path = (String) this.target;
        if ((FileChannel) this.delegate == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.delegate = channel;
                if (channel != null) {
                    // Blocks until the exclusive lock is granted; the lock lasts while the channel
                    // in delegate stays open.
                    channel.lock();
                }
            }
            catch (Throwable throwable) {
                AbstractInterruptibleChannel channel = (FileChannel) this.delegate;
                if (channel != null) {
                    // An IOException from close leaves through the throws clause, skipping the
                    // reset and report below.
                    channel.close();
                }
                this.delegate = null;
                ErrorReporter.report(StringUtils.join("Unable to lock file: '", path, "'."), throwable);
                return;
            }
        }
    }

    /**
     * Moves back to the nearest boundary that follows a non-whitespace character, the end of the
     * previous word. Reaching the start of the text gives -1. In "ab  cd" from 6: 4 follows a
     * space, 2 follows 'b', so 2 is returned.
     */
    @Override
    public int previousWordBoundary(int n) {
        do {
            ((WordIterator) this.delegate).checkOffset(n);
            if ((n = ((BreakIterator) ((WordIterator) this.delegate).breakIterator).preceding(n)) != -1 && n != 0) continue;
            return -1;
        } while (Character.isWhitespace(((CharSequence) this.target).charAt(n - 1)));
        return n;
    }

    /**
     * Moves back to the nearest boundary whose following character is not whitespace, a word
     * start. Only a missing earlier boundary gives -1, so 0 can be returned. In "ab  cd" from 4: 2
     * precedes a space, 0 precedes 'a', so 0 is returned.
     */
    @Override
    public int previousNonWhitespace(int n) {
        do {
            ((WordIterator) this.delegate).checkOffset(n);
            if ((n = ((BreakIterator) ((WordIterator) this.delegate).breakIterator).preceding(n)) != -1) continue;
            return -1;
        } while (Character.isWhitespace(((CharSequence) this.target).charAt(n)));
        return n;
    }

    /**
     * Has the same attached-node precondition as addNode; returns whether the set held the node.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((NodeSet) this.target).remove(node);
    }

    /**
     * Recursively rebuilds a drawable tree, replacing each bitmap with a rounded shape painted by
     * a bitmap shader. Wrappers get their inner drawable replaced in place, and layer lists are
     * rebuilt layer by layer. Other types, and wrappers with no inner drawable, come back
     * unchanged.
     */
    public Drawable wrapDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrappedDrawable = (WrappedDrawable) drawable;
            Drawable innerDrawable = wrappedDrawable.innerDrawable;
            if (innerDrawable != null) {
                wrappedDrawable.setInnerDrawable(this.wrapDrawable(innerDrawable, clip));
                return drawable;
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int layerCount = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArray = new Drawable[layerCount];
                int n2 = 0;
                for (int n = 0; n < layerCount; ++n) {
                    int id = layerDrawable.getId(n);
                    // Only the progress and secondary progress layers are clipped. Other layers get
                    // the rounded shape unclipped.
                    boolean isProgressLayer = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                    drawableArray[n] = this.wrapDrawable(layerDrawable.getDrawable(n), isProgressLayer);
                }
                LayerDrawable wrappedLayers = new LayerDrawable(drawableArray);
                // Original ids are copied so lookups by id on the rebuilt list still find the
                // progress layers.
                for (int n = n2; n < layerCount; ++n) {
                    wrappedLayers.setId(n, layerDrawable.getId(n));
                    // Per-layer attribute copying runs only on API 23 and later.
                    if (Build.VERSION.SDK_INT < 23) continue;
                    WallpaperHelper.copyLayerAttributes(layerDrawable, wrappedLayers, n);
                }
                return wrappedLayers;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Remembers only the first bitmap seen; later bitmaps leave delegate unchanged.
                if (this.delegate == null) {
                    this.delegate = bitmap;
                }
                // Eight values give x and y radii for each of the four corners, all 5.
                float[] radii = new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
                RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                // REPEAT tiles the bitmap across the track's width, and CLAMP extends its edge
                // pixels vertically.
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(bitmapShader);
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // A clipped shape is shown from the left in proportion to its level, which is how
                // progress layers display their value.
                if (clip) {
                    return new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                }
                return shapeDrawable;
            }
        }
        return drawable;
    }
}

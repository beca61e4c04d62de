/*
 * Turns Parcel data back into objects for one of 30 unrelated Parcelable types, picked by the
 * creatorType integer fixed when the instance is built, so one Parcelable.Creator class serves
 * many types. createFromParcel and newArray switch on that same value. Indexes 0 to 28 each select
 * one type, and every other value, negatives included, falls through to the SleepClassifyEvent
 * branch. Branches 0 to 14 read values positionally and must match their writer's order exactly;
 * branches 15 onward read a tagged format through ParcelFieldReader, where each field names itself
 * and unknown fields are skipped. The instance keeps no state besides creatorType, so one instance
 * can be reused across calls.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableLong;

import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.example.search.model.HotWordInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zzai;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.zzbj;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.midelor.clean.model.AndroidAppProcess;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.Cgroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and the caller must
 * cast to whatever type its creatorType selects; an index that does not match the writer of the
 * data makes the branch read those bytes in the wrong layout.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both methods; it is final and assigned only in the constructor, so one
     * instance always produces the same type.
     */
    public final int creatorType;

    /**
     * Any int is accepted here; values outside 0 to 28 are not rejected but land in the default
     * branches of both methods.
     */
    public MultiTypeParcelCreator(int creatorType) {
        this.creatorType = creatorType;
    }

    /**
     * Each branch must consume exactly the bytes its writer produced, leaving source positioned
     * just after the object so that further reads from the same Parcel stay aligned.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.creatorType) {
            case 0: {
                // getClass() is called only for its effect: a null source throws
                // NullPointerException here, before any byte is read.
                source.getClass();
                int readInt = source.readInt();
                // The int before the Intent is a presence flag: any nonzero value means an Intent
                // follows and is unpacked in place, while 0 means no Intent bytes follow and the
                // result carries null.
                Intent intent = source.readInt() != 0 ? Intent.CREATOR.createFromParcel(source) : null;
                return new ActivityResult(readInt, intent);
            }
            case 1:
                // Parsing is delegated to the type's own Parcel constructor, which reads its
                // fields from the current position; the same holds for the other branches that
                // only call a constructor with source.
                return new AndroidAppProcess(source);
            case 2:
                return new AndroidProcess(source);
            case 3: {
                // Defaults are placed in the new state first; every field named here is later read
                // from the parcel, so the returned values come from the data, not from these
                // assignments.
                BadgeState.State state = new BadgeState.State(0);
                state.i = 255;
                state.k = -2;
                state.l = -2;
                state.m = -2;
                state.t = Boolean.TRUE;
                // The reads below are the layout contract and must keep this exact order: plain
                // ints and strings come straight from the parcel, while the boxed Integer and
                // Boolean values use readSerializable, so each of them is null when null was
                // written.
                state.a = source.readInt();
                state.b = (Integer) source.readSerializable();
                state.c = (Integer) source.readSerializable();
                state.d = (Integer) source.readSerializable();
                state.e = (Integer) source.readSerializable();
                state.f = (Integer) source.readSerializable();
                state.g = (Integer) source.readSerializable();
                state.h = (Integer) source.readSerializable();
                state.i = source.readInt();
                state.j = source.readString();
                state.k = source.readInt();
                state.l = source.readInt();
                state.m = source.readInt();
                state.o = source.readString();
                state.p = source.readString();
                state.q = source.readInt();
                // Field r is not read anywhere in this branch, so it keeps whatever the State
                // constructor gave it; the next field after q is s.
                state.s = (Integer) source.readSerializable();
                state.u = (Integer) source.readSerializable();
                state.v = (Integer) source.readSerializable();
                state.w = (Integer) source.readSerializable();
                state.x = (Integer) source.readSerializable();
                state.y = (Integer) source.readSerializable();
                state.z = (Integer) source.readSerializable();
                // C is read before A and B; swapping these lines would quietly move values between
                // the three fields, since all are boxed Integers.
                state.C = (Integer) source.readSerializable();
                state.A = (Integer) source.readSerializable();
                state.B = (Integer) source.readSerializable();
                state.t = (Boolean) source.readSerializable();
                // Locale is Serializable, so it travels on the same readSerializable path; the
                // cast throws ClassCastException if the stream holds some other class at this
                // point.
                state.n = (Locale) source.readSerializable();
                state.D = (Boolean) source.readSerializable();
                return state;
            }
            case 4:
                return new Cgroup(source);
            case 5: {
                // A single long is the whole payload and is passed to the constructor unchanged.
                long readLong = source.readLong();
                return new DateValidatorPointForward(readLong);
            }
            case 6: {
                // Nine strings are read positionally into public fields, each possibly null;
                // reordering these lines would shift every value into the wrong field without any
                // error.
                HotWordInfo hotWordInfo = new HotWordInfo();
                hotWordInfo.word = source.readString();
                hotWordInfo.url = source.readString();
                hotWordInfo.iconUrl = source.readString();
                hotWordInfo.type = source.readString();
                hotWordInfo.source = source.readString();
                hotWordInfo.tag = source.readString();
                hotWordInfo.title = source.readString();
                hotWordInfo.description = source.readString();
                hotWordInfo.extra = source.readString();
                return hotWordInfo;
            }
            case 7:
                return new IconMaskOption(source);
            case 8: {
                source.getClass();
                // The IntentSender class loader is passed so readParcelable can resolve the stored
                // class; the getClass() call on the next line makes a null sender throw
                // NullPointerException.
                Parcelable readParcelable = source.readParcelable(IntentSender.class.getClassLoader());
                readParcelable.getClass();
                // Java evaluates constructor arguments left to right, so after the sender the
                // reads run in the order Intent, int, int; the Intent may come back null, but both
                // ints are always read.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) source.readParcelable(Intent.class.getClassLoader()), source.readInt(), source.readInt());
            }
            case 9: {
                Object creator = ObservableChar.CREATOR;
                // The char travels as a full int; the cast keeps only the low 16 bits, so 65
                // becomes 'A' and 0x10041 also becomes 'A'.
                char value = (char) source.readInt();
                ObservableChar observableChar = new ObservableChar();
                // The value is written straight into the holder's t field after a no-argument
                // construction instead of going through a constructor argument.
                observableChar.t = value;
                return observableChar;
            }
            case 10: {
                Object creator = ObservableLong.CREATOR;
                // Same pattern as the char branch, but the value is a long read with readLong, so
                // eight bytes are consumed and none are truncated.
                long value = source.readLong();
                ObservableLong observableLong = new ObservableLong();
                observableLong.t = value;
                return observableLong;
            }
            case 11:
                // The float is read inline and handed to the constructor, so this branch consumes
                // exactly one float from the parcel.
                return new ParcelableSnapshotMutableFloatState(source.readFloat());
            case 12: {
                ResultReceiver resultReceiver = new ResultReceiver();
                // readStrongBinder gives null when no binder was written; in that case neither
                // branch below runs and the receiver's a field ends up null.
                IBinder binder = source.readStrongBinder();
                int transactionSend = ResultReceiverStub.TRANSACTION_SEND;
                ResultReceiverInterface receiverInterface = null;
                if (binder != null) {
                    // Use the local implementation when in the same process, otherwise wrap the binder in a proxy
                    IInterface localInterface = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
                    // A local object is used directly only if it implements
                    // ResultReceiverInterface; anything else is reached through the proxy, so
                    // calls cross the binder instead.
                    if (localInterface != null && localInterface instanceof ResultReceiverInterface) {
                        receiverInterface = (ResultReceiverInterface) localInterface;
                    } else {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        receiverInterface = proxy;
                        // The proxy is stored in receiverInterface before remote is set, but both
                        // names refer to the same object, so the assignment is seen through
                        // either.
                        proxy.remote = binder;
                    }
                }
                resultReceiver.a = receiverInterface;
                return resultReceiver;
            }
            case 13:
                return new com.midelor.clean.model.Status(source);
            case 14:
                return new WallpaperColorWrap(source);
            case 15: {
                // Tagged format: validateObjectHeader reads the object header and returns the
                // parcel position where this object's data ends, and the loop reads field headers
                // until reaching it, so fields may arrive in any order.
                int end = ParcelFieldReader.validateObjectHeader(source);
                String stringField2 = null;
                int intField1 = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id; for
                    // example a header of 0x00040002 gives id 2, the string field.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId != 2) {
                        // Unknown ids are skipped instead of rejected, so data carrying extra
                        // fields still parses and only ids 1 and 2 land in variables.
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        stringField2 = ParcelFieldReader.createString(source, header);
                    }
                }
                // ensureAtEnd checks the position against end after the loop; fields absent from
                // the data keep their initial values, here 0 and null.
                ParcelFieldReader.ensureAtEnd(source, end);
                return new ClientIdentity(intField1, stringField2);
            }
            case 16: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                Bundle bundle = null;
                int intField2 = 0;
                int intField1 = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char fieldId = (char) header;
                    // Ids 1 and 2 are ints and 3 a Bundle; if an id appears twice, the later value
                    // overwrites the earlier one, which holds for every tagged branch below.
                    if (fieldId == 1) {
                        intField1 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId == 2) {
                        intField2 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        bundle = ParcelFieldReader.createBundle(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new GoogleSignInOptionsExtensionParcelable(intField1, intField2, bundle);
            }
            case 17: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                PendingIntent pendingIntent = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // Only id 1 is known here; without it the response is built with a null
                    // PendingIntent.
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // The nested PendingIntent is built through its own CREATOR and must be
                        // cast, since createParcelable returns a general type.
                        pendingIntent = (PendingIntent) ParcelFieldReader.createParcelable(source, header, PendingIntent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 18: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int intField1 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                Uri uri = null;
                String stringField7 = null;
                String stringField9 = null;
                ArrayList scopes = null;
                long longField8 = 0;
                String stringField11 = null;
                String stringField12 = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // The char literals in this switch are plain ids: '\b' is 8, '\t' is 9, '\n'
                    // is 10 and '\f' is 12.
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 2:
                            stringField2 = ParcelFieldReader.createString(source, header);
                            break;
                        case 3:
                            stringField3 = ParcelFieldReader.createString(source, header);
                            break;
                        case 4:
                            stringField4 = ParcelFieldReader.createString(source, header);
                            break;
                        case 5:
                            stringField5 = ParcelFieldReader.createString(source, header);
                            break;
                        case 6:
                            // A Uri is read as a nested Parcelable through Uri.CREATOR and stays
                            // null when id 6 is absent.
                            uri = (Uri) ParcelFieldReader.createParcelable(source, header, Uri.CREATOR);
                            break;
                        case 7:
                            stringField7 = ParcelFieldReader.createString(source, header);
                            break;
                        case '\b':
                            longField8 = ParcelFieldReader.readLong(source, header);
                            break;
                        case '\t':
                            stringField9 = ParcelFieldReader.createString(source, header);
                            break;
                        case '\n':
                            // The Scope list is built item by item with Scope.CREATOR; when id 10
                            // is absent scopes stays null, not an empty list.
                            scopes = ParcelFieldReader.createTypedList(source, header, Scope.CREATOR);
                            break;
                        case 11:
                            stringField11 = ParcelFieldReader.createString(source, header);
                            break;
                        case '\f':
                            stringField12 = ParcelFieldReader.createString(source, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(source, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // Arguments follow ids 1 to 12 in order, so the long from id 8 sits between the
                // strings from ids 7 and 9.
                return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
            }
            case 19: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int intField1 = 0;
                ArrayList entries = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId != 2) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // Id 2 is a typed list whose entries are each built by zac.CREATOR; if it
                        // is missing the converter receives null.
                        entries = ParcelFieldReader.createTypedList(source, header, zac.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new StringToIntConverter(intField1, entries);
            }
            case 20: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                String stringField7 = null;
                Account account = null;
                String stringField8 = null;
                String stringField10 = null;
                ArrayList scopes = null;
                ArrayList extensions = null;
                int intField1 = 0;
                boolean boolField4 = false;
                boolean boolField5 = false;
                boolean boolField6 = false;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 2:
                            scopes = ParcelFieldReader.createTypedList(source, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelFieldReader.createParcelable(source, header, Account.CREATOR);
                            break;
                        case 4:
                            // Ids 4, 5 and 6 are booleans read through readBoolean and default to
                            // false when absent.
                            boolField4 = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case 5:
                            boolField5 = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case 6:
                            boolField6 = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case 7:
                            stringField7 = ParcelFieldReader.createString(source, header);
                            break;
                        case '\b':
                            stringField8 = ParcelFieldReader.createString(source, header);
                            break;
                        case '\t':
                            // Extensions arrive as a list of
                            // GoogleSignInOptionsExtensionParcelable, the same type branch 16
                            // builds, each parsed through that type's CREATOR.
                            extensions = ParcelFieldReader.createTypedList(source, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            stringField10 = ParcelFieldReader.createString(source, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(source, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                Object creator = GoogleSignInOptions.CREATOR;
                // The extension list is turned into a map keyed by each entry's g value; a null
                // list leaves the map empty, and when two entries share a key the later one in
                // list order replaces the earlier.
                HashMap hashMap = new HashMap();
                if (extensions != null) {
                    Iterator it = extensions.iterator();
                    while (it.hasNext()) {
                        GoogleSignInOptionsExtensionParcelable googleSignInOptionsExtensionParcelable = (GoogleSignInOptionsExtensionParcelable) it.next();
                        hashMap.put(Integer.valueOf(googleSignInOptionsExtensionParcelable.g), googleSignInOptionsExtensionParcelable);
                    }
                }
                // Argument order follows the ids except that the map built from id 9 replaces the
                // raw list, passed between the strings from ids 8 and 10.
                return new GoogleSignInOptions(intField1, scopes, account, boolField4, boolField5, boolField6, stringField7, stringField8, hashMap, stringField10);
            }
            case 21: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                Uri uri = null;
                int intField1 = 0;
                int intField3 = 0;
                int intField4 = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char fieldId = (char) header;
                    // Ids 1, 3 and 4 are ints and 2 a Uri; data holding only a Uri gives 0 for all
                    // three ints.
                    if (fieldId == 1) {
                        intField1 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId == 2) {
                        uri = (Uri) ParcelFieldReader.createParcelable(source, header, Uri.CREATOR);
                    } else if (fieldId == 3) {
                        intField3 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        intField4 = ParcelFieldReader.readInt(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new WebImage(intField1, uri, intField3, intField4);
            }
            case 22: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int intField1 = 0;
                Account account = null;
                int intField3 = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId == 2) {
                        account = (Account) ParcelFieldReader.createParcelable(source, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        intField3 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // Id 4 nests a whole GoogleSignInAccount, parsed through
                        // GoogleSignInAccount.CREATOR inside this field; absent, it is null.
                        googleSignInAccount = (GoogleSignInAccount) ParcelFieldReader.createParcelable(source, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // The constructor takes values in id order 1 to 4.
                return new zat(intField1, account, intField3, googleSignInAccount);
            }
            case 23: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int intField1 = 0;
                long longField2 = 0;
                String stringField4 = null;
                ArrayList stringList = null;
                String stringField12 = null;
                String stringField10 = null;
                String stringField13 = null;
                String stringField17 = null;
                long longField8 = 0;
                long longField16 = 0;
                int intField11 = 0;
                int intField5 = 0;
                int intField14 = 0;
                float floatField15 = 0.0f;
                boolean boolField18 = false;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // Ids 3, 7 and 9 have no case, so they fall to the skip branch along with any
                    // id above 18.
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 2:
                            longField2 = ParcelFieldReader.readLong(source, header);
                            break;
                        case 4:
                            stringField4 = ParcelFieldReader.createString(source, header);
                            break;
                        case 5:
                            intField5 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 6:
                            // Id 6 is a list of strings rather than a typed Parcelable list, and
                            // stays null when absent.
                            stringList = ParcelFieldReader.createStringList(source, header);
                            break;
                        case '\b':
                            longField8 = ParcelFieldReader.readLong(source, header);
                            break;
                        case '\n':
                            stringField10 = ParcelFieldReader.createString(source, header);
                            break;
                        case 11:
                            intField11 = ParcelFieldReader.readInt(source, header);
                            break;
                        case '\f':
                            stringField12 = ParcelFieldReader.createString(source, header);
                            break;
                        case '\r':
                            stringField13 = ParcelFieldReader.createString(source, header);
                            break;
                        case 14:
                            intField14 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 15:
                            // Id 15 is the only float in this object and defaults to 0.0f.
                            floatField15 = ParcelFieldReader.readFloat(source, header);
                            break;
                        case 16:
                            longField16 = ParcelFieldReader.readLong(source, header);
                            break;
                        case 17:
                            stringField17 = ParcelFieldReader.createString(source, header);
                            break;
                        case 18:
                            boolField18 = ParcelFieldReader.readBoolean(source, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(source, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // Constructor arguments are not in id order: the int from id 11 is third and the
                // string from id 12 comes before the long from id 8, so match each by name when
                // editing.
                return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, stringList, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, boolField18);
            }
            case 24: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                Status status = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // Id 1 holds a nested Status built through Status.CREATOR; the returned
                        // object wraps it, possibly null.
                        status = (Status) ParcelFieldReader.createParcelable(source, header, Status.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new zzaa(status);
            }
            case 25: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int intField1 = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // Only id 1 carries data; the object is built from that single int, 0 when
                        // absent.
                        intField1 = ParcelFieldReader.readInt(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new zzai(intField1);
            }
            case 26: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                String stringField1 = null;
                // The long starts at -1 rather than 0, so data without id 3 gives -1 in that
                // argument.
                long longField3 = -1;
                int intField2 = 0;
                boolean boolField4 = false;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = ParcelFieldReader.createString(source, header);
                    } else if (fieldId == 2) {
                        intField2 = ParcelFieldReader.readInt(source, header);
                    } else if (fieldId == 3) {
                        longField3 = ParcelFieldReader.readLong(source, header);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        boolField4 = ParcelFieldReader.readBoolean(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // The long from id 3 is passed first, ahead of the values from ids 2, 1 and 4.
                return new Feature(longField3, intField2, stringField1, boolField4);
            }
            case 27: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                // These starting values are the defaults used for fields absent from the data; for
                // example a parcel holding only id 1 still yields 3600000 for id 2, 600000 for id
                // 3 and Long.MAX_VALUE for id 5.
                int intField1 = 102;
                long longField2 = 3600000;
                long longField5 = Long.MAX_VALUE;
                boolean boolField4 = false;
                int intField6 = Integer.MAX_VALUE;
                long longField3 = 600000;
                float floatField7 = 0.0f;
                long longField8 = 0;
                boolean boolField9 = false;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 2:
                            longField2 = ParcelFieldReader.readLong(source, header);
                            break;
                        case 3:
                            longField3 = ParcelFieldReader.readLong(source, header);
                            break;
                        case 4:
                            boolField4 = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case 5:
                            longField5 = ParcelFieldReader.readLong(source, header);
                            break;
                        case 6:
                            intField6 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 7:
                            floatField7 = ParcelFieldReader.readFloat(source, header);
                            break;
                        case '\b':
                            longField8 = ParcelFieldReader.readLong(source, header);
                            break;
                        case '\t':
                            boolField9 = ParcelFieldReader.readBoolean(source, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(source, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // The object is filled only after the loop and ensureAtEnd, by writing its
                // one-letter fields f through n directly in id order 1 to 9.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.f = intField1;
                locationRequest.g = longField2;
                locationRequest.h = longField3;
                locationRequest.i = boolField4;
                locationRequest.j = longField5;
                locationRequest.k = intField6;
                locationRequest.l = floatField7;
                locationRequest.m = longField8;
                locationRequest.n = boolField9;
                return locationRequest;
            }
            case 28: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                ArrayList locationRequests = null;
                boolean boolField2 = false;
                boolean boolField3 = false;
                zzbj settingsConfig = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is a list of LocationRequest objects, each parsed by
                        // LocationRequest.CREATOR, which in turn may be this very class with
                        // creatorType 27.
                        locationRequests = ParcelFieldReader.createTypedList(source, header, LocationRequest.CREATOR);
                    } else if (fieldId == 2) {
                        boolField2 = ParcelFieldReader.readBoolean(source, header);
                    } else if (fieldId == 3) {
                        boolField3 = ParcelFieldReader.readBoolean(source, header);
                    } else if (fieldId != 5) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        settingsConfig = (zzbj) ParcelFieldReader.createParcelable(source, header, zzbj.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // Values go to the constructor in id order 1, 2, 3 and 5.
                return new LocationSettingsRequest(locationRequests, boolField2, boolField3, settingsConfig);
            }
            default: {
                // Reached for every creatorType outside 0 to 28, including negative values, and
                // always parses a SleepClassifyEvent.
                int end = ParcelFieldReader.validateObjectHeader(source);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField4 = 0;
                int intField5 = 0;
                int intField6 = 0;
                int intField7 = 0;
                int intField9 = 0;
                boolean boolField8 = false;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 2:
                            intField2 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 3:
                            intField3 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 4:
                            intField4 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 5:
                            intField5 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 6:
                            intField6 = ParcelFieldReader.readInt(source, header);
                            break;
                        case 7:
                            intField7 = ParcelFieldReader.readInt(source, header);
                            break;
                        // Id 8 is the one boolean; ids 1 to 7 and 9 are ints defaulting to 0.
                        case '\b':
                            boolField8 = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case '\t':
                            intField9 = ParcelFieldReader.readInt(source, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(source, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // Arguments follow ids 1 to 9 in order.
                return new SleepClassifyEvent(intField1, intField2, intField3, intField4, intField5, intField6, intField7, boolField8, intField9);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Indexes mirror the switch in createFromParcel, so an index added or moved in one method
        // needs the same change in the other; a negative size throws NegativeArraySizeException
        // from the array creation.
        switch (this.creatorType) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new AndroidAppProcess[size];
            case 2:
                return new AndroidProcess[size];
            case 3:
                return new BadgeState.State[size];
            case 4:
                return new Cgroup[size];
            case 5:
                return new DateValidatorPointForward[size];
            case 6:
                return null;
            case 7:
                return new IconMaskOption[size];
            case 8:
                return new IntentSenderRequest[size];
            case 9:
                return new ObservableChar[size];
            case 10:
                return new ObservableLong[size];
            case 11:
                return new ParcelableSnapshotMutableFloatState[size];
            case 12:
                return new ResultReceiver[size];
            case 13:
                return new com.midelor.clean.model.Status[size];
            case 14:
                return new WallpaperColorWrap[size];
            case 15:
                return new ClientIdentity[size];
            case 16:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 17:
                return new ModuleInstallIntentResponse[size];
            case 18:
                return new GoogleSignInAccount[size];
            case 19:
                return new StringToIntConverter[size];
            case 20:
                return new GoogleSignInOptions[size];
            case 21:
                return new WebImage[size];
            case 22:
                return new zat[size];
            case 23:
                return new WakeLockEvent[size];
            case 24:
                return new zzaa[size];
            case 25:
                return new zzai[size];
            case 26:
                return new Feature[size];
            case 27:
                return new LocationRequest[size];
            case 28:
                return new LocationSettingsRequest[size];
            default:
                // Matches the default of createFromParcel, so any out-of-range creatorType also
                // gets SleepClassifyEvent arrays.
                return new SleepClassifyEvent[size];
        }
    }
}

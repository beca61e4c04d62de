package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableParcelable;

import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.signin.internal.zai;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.midelor.clean.model.ProcFile;
import com.midelor.clean.model.Stat;

import java.util.ArrayList;
import java.util.List;

public final class TypedParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public TypedParcelableCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
            default:
                return new BinderWrapper(parcel);
            case 0:
                // Referencing CREATOR forces the class to be initialized
                Object creator = ObservableParcelable.CREATOR;
                Parcelable value = parcel.readParcelable(TypedParcelableCreator.class.getClassLoader());
                ObservableParcelable observable = new ObservableParcelable();
                observable.mValue = value;
                return observable;
            case 1:
                AppResourceWallpaperInfo wallpaperInfo = new AppResourceWallpaperInfo(parcel);
                wallpaperInfo.e = parcel.readString();
                wallpaperInfo.c = parcel.readInt();
                wallpaperInfo.d = parcel.readInt();
                return wallpaperInfo;
            case 2:
                return new IconShadowOption(parcel);
            case 3:
                return new IconShapeOption(parcel);
            case 4:
                return new MagicFingerItem(parcel);
            case 5:
                creator = ObservableDouble.CREATOR;
                double doubleValue = parcel.readDouble();
                return new ObservableDouble(doubleValue);
            case 6:
                return new ParcelableSnapshotMutableIntState(parcel.readInt());
            case 7:
                int size = parcel.readInt();
                ParcelableSparseBooleanArray array = new ParcelableSparseBooleanArray(size);
                int[] keys = new int[size];
                boolean[] values = new boolean[size];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);

                for (int i = 0; i < size; ++i) {
                    array.put(keys[i], values[i]);
                }

                return array;
            case 8:
                return new ProcFile(parcel);
            case 9:
                return new Stat(parcel);
            case 10:
                return new WrappedParcelable(parcel);
            case 11: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            secondString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            thirdInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new ads_mobile_sdk.ei2(firstInt, secondInt, thirdInt, firstString, secondString);
            }
            case 12: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            text = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            number = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new ads_mobile_sdk.pk0(text, number);
            }
            case 13: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                boolean flag = false;
                int status = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            flag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 2: {
                            status = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new ModuleAvailabilityResponse(flag, status);
            }
            case 14: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int version = 0;
                ArrayList invocations = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            version = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            invocations = ItemDiffBase.createTypedList(parcel, header, MethodInvocation.CREATOR);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new TelemetryData(version, invocations);
            }
            case 15: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int versionCode = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            converter = (StringToIntConverter) ItemDiffBase.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zaa(versionCode, converter);
            }
            case 16: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                ArrayList features = null;
                boolean flag = false;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            features = ItemDiffBase.createTypedList(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 2: {
                            flag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            secondString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new ApiFeatureRequest(features, flag, firstString, secondString);
            }
            case 17: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int versionCode = 0;
                zat request = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            request = (zat) ItemDiffBase.createParcelable(parcel, header, zat.CREATOR);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zai(versionCode, request);
            }
            case 18: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int versionCode = 0;
                String className = null;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            className = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            entries = ItemDiffBase.createTypedList(parcel, header, zam.CREATOR);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zal(versionCode, className, entries);
            }
            case 19: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                int versionCode = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            binder = ItemDiffBase.readIBinder(parcel, header);
                            continue;
                        }
                        case 3: {
                            connectionResult = (ConnectionResult) ItemDiffBase.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            continue;
                        }
                        case 4: {
                            firstFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            secondFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zav(versionCode, binder, connectionResult, firstFlag, secondFlag);
            }
            case 20: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int versionCode = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            firstString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            secondString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            thirdString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new PlaceReport(versionCode, firstString, secondString, thirdString);
            }
            case 21: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int version = 0;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            version = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            firstFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            secondFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            firstInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            secondInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(version, firstInt, secondInt, firstFlag, secondFlag);
            }
            case 22: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                ArrayList geofences = null;
                int intValue = 0;
                String tag = "";
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            geofences = ItemDiffBase.createTypedList(parcel, header, zzbe.CREATOR);
                            continue;
                        }
                        case 2: {
                            intValue = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            tag = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            secondString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new GeofencingRequest(geofences, intValue, tag, secondString);
            }
            case 23: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                List clients = zzba.q;
                long longValue = Long.MAX_VALUE;
                LocationRequest locationRequest = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            locationRequest = (LocationRequest) ItemDiffBase.createParcelable(parcel, header, LocationRequest.CREATOR);
                            continue;
                        }
                        case 5: {
                            clients = ItemDiffBase.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            continue;
                        }
                        case 6: {
                            firstString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 7: {
                            firstFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 8: {
                            secondFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            thirdFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 10: {
                            secondString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 11: {
                            fourthFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 12: {
                            fifthFlag = ItemDiffBase.readBoolean(parcel, header);
                            continue;
                        }
                        case 13: {
                            thirdString = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 14: {
                            longValue = ItemDiffBase.readLong(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zzba(locationRequest, clients, firstString, firstFlag, secondFlag, thirdFlag, secondString, fourthFlag, fifthFlag, thirdString, longValue);
            }
            case 24: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int versionCode = 1;
                zzba request = null;
                IBinder iBinder = null;
                PendingIntent pendingIntent = null;
                IBinder iBinder2 = null;
                IBinder iBinder3 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            request = (zzba) ItemDiffBase.createParcelable(parcel, header, zzba.CREATOR);
                            continue;
                        }
                        case 3: {
                            iBinder = ItemDiffBase.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            pendingIntent = (PendingIntent) ItemDiffBase.createParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                        case 5: {
                            iBinder2 = ItemDiffBase.readIBinder(parcel, header);
                            continue;
                        }
                        case 6: {
                            iBinder3 = ItemDiffBase.readIBinder(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zzbc(versionCode, request, iBinder, pendingIntent, iBinder2, iBinder3);
            }
            case 25: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                double n2 = 0.0;
                double n3 = 0.0;
                String str = null;
                long l = 0L;
                int firstInt = 0;
                short shortValue = 0;
                float f = 0.0f;
                int secondInt = 0;
                int thirdInt = -1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            str = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            l = ItemDiffBase.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            ItemDiffBase.checkFieldSize(parcel, header, 4);
                            shortValue = (short) parcel.readInt();
                            continue;
                        }
                        case 4: {
                            ItemDiffBase.checkFieldSize(parcel, header, 8);
                            n2 = parcel.readDouble();
                            continue;
                        }
                        case 5: {
                            ItemDiffBase.checkFieldSize(parcel, header, 8);
                            n3 = parcel.readDouble();
                            continue;
                        }
                        case 6: {
                            f = ItemDiffBase.readFloat(parcel, header);
                            continue;
                        }
                        case 7: {
                            firstInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            secondInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                        case 9: {
                            thirdInt = ItemDiffBase.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zzbe(str, firstInt, shortValue, n2, n3, f, l, secondInt, thirdInt);
            }
            case 26: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                LocationSettingsStates states = null;
                Status status = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ItemDiffBase.skipUnknownField(parcel, header);
                        }
                        else {
                            states = (LocationSettingsStates) ItemDiffBase.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
                        }
                    }
                    else {
                        status = (Status) ItemDiffBase.createParcelable(parcel, header, Status.CREATOR);
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new LocationSettingsResult(status, states);
            }
            case 27: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                int firstInt = 1;
                int secondInt = 1;
                long n4 = -1L;
                long n5 = -1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ItemDiffBase.skipUnknownField(parcel, header);
                                }
                                else {
                                    n5 = ItemDiffBase.readLong(parcel, header);
                                }
                            }
                            else {
                                n4 = ItemDiffBase.readLong(parcel, header);
                            }
                        }
                        else {
                            secondInt = ItemDiffBase.readInt(parcel, header);
                        }
                    }
                    else {
                        firstInt = ItemDiffBase.readInt(parcel, header);
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zzbo(firstInt, secondInt, n4, n5);
            }
            case 28: {
                int end = ItemDiffBase.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String tag = "";
                ArrayList ids = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ItemDiffBase.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            ids = ItemDiffBase.createStringList(parcel, header);
                            continue;
                        }
                        case 2: {
                            pendingIntent = (PendingIntent) ItemDiffBase.createParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                        case 3: {
                            tag = ItemDiffBase.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(parcel, end);
                return new zzbq(ids, pendingIntent, tag);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        return switch (this.kind) {
            default  -> new BinderWrapper[size];
            case 0  -> new ObservableParcelable[size];
            case 1  -> new AppResourceWallpaperInfo[size];
            case 2  -> new IconShadowOption[size];
            case 3  -> new IconShapeOption[size];
            case 4  -> new MagicFingerItem[size];
            case 5  -> new ObservableDouble[size];
            case 6  -> new ParcelableSnapshotMutableIntState[size];
            case 7  -> new ParcelableSparseBooleanArray[size];
            case 8  -> new ProcFile[size];
            case 9  -> new Stat[size];
            case 10  -> new WrappedParcelable[size];
            case 11  -> new ads_mobile_sdk.ei2[size];
            case 12  -> new ads_mobile_sdk.pk0[size];
            case 13  -> new ModuleAvailabilityResponse[size];
            case 14  -> new TelemetryData[size];
            case 15  -> new zaa[size];
            case 16  -> new ApiFeatureRequest[size];
            case 17  -> new zai[size];
            case 18  -> new zal[size];
            case 19  -> new zav[size];
            case 20  -> new PlaceReport[size];
            case 21  -> new RootTelemetryConfiguration[size];
            case 22  -> new GeofencingRequest[size];
            case 23  -> new zzba[size];
            case 24  -> new zzbc[size];
            case 25  -> new zzbe[size];
            case 26  -> new LocationSettingsResult[size];
            case 27  -> new zzbo[size];
            case 28  -> new zzbq[size];
        };
    }
}

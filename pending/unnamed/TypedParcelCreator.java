package unnamed;

import ads_mobile_sdk.rs0;

import android.app.PendingIntent;
import android.database.CursorWindow;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.LayoutGravity;
import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.entry.Image;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzs;
import com.google.android.gms.signin.internal.zag;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.midelor.clean.model.ControlGroup;
import com.midelor.compat.ComponentKey;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public TypedParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (kind) {
            case 0: // ComponentKey
                return new ComponentKey(source);
            case 1: // ControlGroup
                return new ControlGroup(source);
            case 2: { // CropBitmapItem
                CropBitmapItem cropBitmapItem = new CropBitmapItem();
                cropBitmapItem.path = source.readString();
                cropBitmapItem.name = source.readString();
                cropBitmapItem.selected = source.readByte() != 0;
                cropBitmapItem.uri = source.readParcelable(null);
                return cropBitmapItem;
            }
            case 3: // GifAnimationMetaData
                return new GifAnimationMetaData(source);
            case 4: // IconBackOption
                return new IconBackOption(source);
            case 5: // IconStrokeOption
                return new IconStrokeOption(source);
            case 6: { // Image
                Image image = new Image();
                image.selected = false;
                image.path = source.readString();
                image.time = source.readLong();
                image.name = source.readString();
                image.size = source.readLong();
                return image;
            }
            case 7: { // LauncherResetConfig
                int count = source.readInt();
                ArrayList widgets = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    widgets.add(WidgetConfig.CREATOR.createFromParcel(source));
                }
                LayoutGravity gravity = LayoutGravity.valueOf(source.readString());
                boolean flag = source.readInt() != 0;
                int value = source.readInt();
                long time = source.readLong();
                return new LauncherResetConfig(widgets, gravity, flag, value, time);
            }
            case 8: // NetworkWallpaperInfo
                return new NetworkWallpaperInfo(source);
            case 9: { // ObservableBoolean
                boolean value = source.readInt() == 1;
                ObservableBoolean observableBoolean = new ObservableBoolean();
                observableBoolean.mValue = value;
                return observableBoolean;
            }
            case 10: { // ObservableFloat
                float value = source.readFloat();
                ObservableFloat observableFloat = new ObservableFloat();
                observableFloat.mValue = value;
                return observableFloat;
            }
            case 11: { // ObservableShort
                short value = (short) source.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.mValue = value;
                return observableShort;
            }
            case 12: // ParcelImpl
                return new ParcelImpl(source);
            case 13: // ParcelableSnapshotMutableLongState
                return new ParcelableSnapshotMutableLongState(source.readLong());
            case 14: { // ParcelableSparseIntArray
                int size = source.readInt();
                SparseIntArray spArray = new ParcelableSparseIntArray(size);
                int[] keys = new int[size];
                int[] values = new int[size];
                source.readIntArray(keys);
                source.readIntArray(values);
                for (int i = 0; i < size; i++) {
                    spArray.put(keys[i], values[i]);
                }
                return spArray;
            }
            case 15: { // rs0
                int end = ItemDiffBase.validateObjectHeader(source);
                int value = 0;
                String extra = null;
                String text = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ItemDiffBase.readInt(source, header);
                            break;
                        case 2:
                            text = ItemDiffBase.createString(source, header);
                            break;
                        case 3:
                            extra = ItemDiffBase.createString(source, header);
                            break;
                        default:
                            ItemDiffBase.skipUnknownField(source, header);
                            break;
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new rs0(value, text, extra);
            }
            case 16: { // FavaDiagnosticsEntity
                int end = ItemDiffBase.validateObjectHeader(source);
                int value = 0;
                String name = null;
                int version = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ItemDiffBase.readInt(source, header);
                            break;
                        case 2:
                            name = ItemDiffBase.createString(source, header);
                            break;
                        case 3:
                            value = ItemDiffBase.readInt(source, header);
                            break;
                        default:
                            ItemDiffBase.skipUnknownField(source, header);
                            break;
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new FavaDiagnosticsEntity(version, value, name);
            }
            case 17: { // ModuleInstallStatusUpdate
                int end = ItemDiffBase.validateObjectHeader(source);
                int sessionId = 0;
                int state = 0;
                Long downloaded = null;
                Long total = null;
                int errorCode = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            sessionId = ItemDiffBase.readInt(source, header);
                            break;
                        case 2:
                            state = ItemDiffBase.readInt(source, header);
                            break;
                        case 3:
                            int size = ItemDiffBase.readSize(source, header);
                            if (size == 0) {
                                downloaded = null;
                            } else {
                                ItemDiffBase.checkSize(source, size, 8);
                                downloaded = source.readLong();
                            }
                            break;
                        case 4:
                            int totalSize = ItemDiffBase.readSize(source, header);
                            if (totalSize == 0) {
                                total = null;
                            } else {
                                ItemDiffBase.checkSize(source, totalSize, 8);
                                total = source.readLong();
                            }
                            break;
                        case 5:
                            errorCode = ItemDiffBase.readInt(source, header);
                            break;
                        default:
                            ItemDiffBase.skipUnknownField(source, header);
                            break;
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new ModuleInstallStatusUpdate(sessionId, state, downloaded, total, errorCode);
            }
            case 18: { // DataHolder
                int end = ItemDiffBase.validateObjectHeader(source);
                CursorWindow[] windows = null;
                String[] columns = null;
                Bundle metadata = null;
                int statusCode = 0;
                int versionCode = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        int size = ItemDiffBase.readSize(source, header);
                        int dataPosition = source.dataPosition();
                        if (size == 0) {
                            columns = null;
                        } else {
                            String[] createStringArray = source.createStringArray();
                            source.setDataPosition(dataPosition + size);
                            columns = createStringArray;
                        }
                    } else if (field == 2) {
                        windows = (CursorWindow[]) ItemDiffBase.createTypedArray(source, header, CursorWindow.CREATOR);
                    } else if (field == 3) {
                        statusCode = ItemDiffBase.readInt(source, header);
                    } else if (field == 4) {
                        metadata = ItemDiffBase.createBundle(source, header);
                    } else if (field != 1000) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        versionCode = ItemDiffBase.readInt(source, header);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
                // Map each column name to its index
                dataHolder.h = new Bundle();
                int columnIndex = 0;
                while (true) {
                    String[] columnNames = dataHolder.g;
                    if (columnIndex >= columnNames.length) {
                        break;
                    }
                    dataHolder.h.putInt(columnNames[columnIndex], columnIndex);
                    columnIndex++;
                }
                // Record the starting row offset of each cursor window, then the total row count
                CursorWindow[] holderWindows = dataHolder.i;
                dataHolder.l = new int[holderWindows.length];
                int rowOffset = 0;
                for (int windowIndex = 0; windowIndex < holderWindows.length; windowIndex++) {
                    dataHolder.l[windowIndex] = rowOffset;
                    int startPosition = rowOffset - holderWindows[windowIndex].getStartPosition();
                    rowOffset += holderWindows[windowIndex].getNumRows() - startPosition;
                }
                dataHolder.m = rowOffset;
                return dataHolder;
            }
            case 19: { // zag
                int end = ItemDiffBase.validateObjectHeader(source);
                String text = null;
                List list = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        list = ItemDiffBase.createStringList(source, header);
                    } else if (field != 2) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        text = ItemDiffBase.createString(source, header);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new zag(text, list);
            }
            case 20: { // zam
                int end = ItemDiffBase.validateObjectHeader(source);
                FastJsonResponse$Field fastJsonResponse$Field = null;
                String key = null;
                int version = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = ItemDiffBase.readInt(source, header);
                    } else if (field == 2) {
                        key = ItemDiffBase.createString(source, header);
                    } else if (field != 3) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        fastJsonResponse$Field = (FastJsonResponse$Field) ItemDiffBase.createParcelable(source, header, FastJsonResponse$Field.CREATOR);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new zam(version, key, fastJsonResponse$Field);
            }
            case 21: { // SafeParcelResponse
                int end = ItemDiffBase.validateObjectHeader(source);
                Parcel parcel = null;
                zan fieldMapping = null;
                int version = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = ItemDiffBase.readInt(source, header);
                    } else if (field == 2) {
                        int size = ItemDiffBase.readSize(source, header);
                        int dataPosition = source.dataPosition();
                        if (size == 0) {
                            parcel = null;
                        } else {
                            Parcel obtain = Parcel.obtain();
                            obtain.appendFrom(source, dataPosition, size);
                            source.setDataPosition(dataPosition + size);
                            parcel = obtain;
                        }
                    } else if (field != 3) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        fieldMapping = (zan) ItemDiffBase.createParcelable(source, header, zan.CREATOR);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new SafeParcelResponse(version, parcel, fieldMapping);
            }
            case 22: { // zax
                int end = ItemDiffBase.validateObjectHeader(source);
                int version = 0;
                Scope[] scopeArr = null;
                int first = 0;
                int second = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = ItemDiffBase.readInt(source, header);
                    } else if (field == 2) {
                        first = ItemDiffBase.readInt(source, header);
                    } else if (field == 3) {
                        second = ItemDiffBase.readInt(source, header);
                    } else if (field != 4) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        scopeArr = (Scope[]) ItemDiffBase.createTypedArray(source, header, Scope.CREATOR);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new zax(version, first, second, scopeArr);
            }
            case 23: { // ConnectionResult
                int end = ItemDiffBase.validateObjectHeader(source);
                int version = 0;
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                Integer num = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = ItemDiffBase.readInt(source, header);
                    } else if (field == 2) {
                        statusCode = ItemDiffBase.readInt(source, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) ItemDiffBase.createParcelable(source, header, PendingIntent.CREATOR);
                    } else if (field == 4) {
                        message = ItemDiffBase.createString(source, header);
                    } else if (field != 5) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        int size = ItemDiffBase.readSize(source, header);
                        if (size == 0) {
                            num = null;
                        } else {
                            ItemDiffBase.checkSize(source, size, 4);
                            num = Integer.valueOf(source.readInt());
                        }
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new ConnectionResult(version, statusCode, pendingIntent, message, num);
            }
            case 24: { // LocationAvailability
                int end = ItemDiffBase.validateObjectHeader(source);
                int cellStatus = 1;
                int wifiStatus = 1;
                long elapsedTime = 0L;
                int locationStatus = 1000;
                zzbo[] zzboArr = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        cellStatus = ItemDiffBase.readInt(source, header);
                    } else if (field == 2) {
                        wifiStatus = ItemDiffBase.readInt(source, header);
                    } else if (field == 3) {
                        elapsedTime = ItemDiffBase.readLong(source, header);
                    } else if (field == 4) {
                        locationStatus = ItemDiffBase.readInt(source, header);
                    } else if (field != 5) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        zzboArr = (zzbo[]) ItemDiffBase.createTypedArray(source, header, zzbo.CREATOR);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.i = locationStatus;
                locationAvailability.f = cellStatus;
                locationAvailability.g = wifiStatus;
                locationAvailability.h = elapsedTime;
                locationAvailability.j = zzboArr;
                return locationAvailability;
            }
            case 25: { // LocationResult
                int end = ItemDiffBase.validateObjectHeader(source);
                List locations = LocationResult.g;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    if ((char) header != 1) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        locations = ItemDiffBase.createTypedList(source, header, Location.CREATOR);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new LocationResult(locations);
            }
            case 26: { // SleepSegmentEvent
                int end = ItemDiffBase.validateObjectHeader(source);
                int first = 0;
                int second = 0;
                int third = 0;
                long startTime = 0L;
                long endTime = 0L;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        startTime = ItemDiffBase.readLong(source, header);
                    } else if (field == 2) {
                        endTime = ItemDiffBase.readLong(source, header);
                    } else if (field == 3) {
                        first = ItemDiffBase.readInt(source, header);
                    } else if (field == 4) {
                        second = ItemDiffBase.readInt(source, header);
                    } else if (field != 5) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        third = ItemDiffBase.readInt(source, header);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new SleepSegmentEvent(first, second, third, startTime, endTime);
            }
            case 27: { // Scope
                int end = ItemDiffBase.validateObjectHeader(source);
                int version = 0;
                String scopeUri = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = ItemDiffBase.readInt(source, header);
                    } else if (field != 2) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        scopeUri = ItemDiffBase.createString(source, header);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new Scope(version, scopeUri);
            }
            case 28: { // zzj
                int end = ItemDiffBase.validateObjectHeader(source);
                zzs request = zzj.j;
                String tag = null;
                List clients = zzj.i;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        request = (zzs) ItemDiffBase.createParcelable(source, header, zzs.CREATOR);
                    } else if (field == 2) {
                        clients = ItemDiffBase.createTypedList(source, header, ClientIdentity.CREATOR);
                    } else if (field != 3) {
                        ItemDiffBase.skipUnknownField(source, header);
                    } else {
                        tag = ItemDiffBase.createString(source, header);
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new zzj(request, clients, tag);
            }
            default: { // ConnectionTelemetryConfiguration
                int end = ItemDiffBase.validateObjectHeader(source);
                int[] firstMethods = null;
                int[] secondMethods = null;
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                boolean flag = false;
                boolean flag2 = false;
                int count = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) ItemDiffBase.createParcelable(source, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case '\u0002':
                            flag = ItemDiffBase.readBoolean(source, header);
                            break;
                        case '\u0003':
                            flag2 = ItemDiffBase.readBoolean(source, header);
                            break;
                        case '\u0004':
                            firstMethods = ItemDiffBase.createIntArray(source, header);
                            break;
                        case '\u0005':
                            count = ItemDiffBase.readInt(source, header);
                            break;
                        case '\u0006':
                            secondMethods = ItemDiffBase.createIntArray(source, header);
                            break;
                        default:
                            ItemDiffBase.skipUnknownField(source, header);
                            break;
                    }
                }
                ItemDiffBase.ensureAtEnd(source, end);
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flag, flag2, firstMethods, count, secondMethods);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: return new ComponentKey[size];
            case 1: return new ControlGroup[size];
            case 2: return new CropBitmapItem[size];
            case 3: return new GifAnimationMetaData[size];
            case 4: return new IconBackOption[size];
            case 5: return new IconStrokeOption[size];
            case 6: return new Image[size];
            case 7: return new LauncherResetConfig[size];
            case 8: return new NetworkWallpaperInfo[size];
            case 9: return new ObservableBoolean[size];
            case 10: return new ObservableFloat[size];
            case 11: return new ObservableShort[size];
            case 12: return new ParcelImpl[size];
            case 13: return new ParcelableSnapshotMutableLongState[size];
            case 14: return new ParcelableSparseIntArray[size];
            case 15: return new rs0[size];
            case 16: return new FavaDiagnosticsEntity[size];
            case 17: return new ModuleInstallStatusUpdate[size];
            case 18: return new DataHolder[size];
            case 19: return new zag[size];
            case 20: return new zam[size];
            case 21: return new SafeParcelResponse[size];
            case 22: return new zax[size];
            case 23: return new ConnectionResult[size];
            case 24: return new LocationAvailability[size];
            case 25: return new LocationResult[size];
            case 26: return new SleepSegmentEvent[size];
            case 27: return new Scope[size];
            case 28: return new zzj[size];
            default: return new ConnectionTelemetryConfiguration[size];
        }
    }
}

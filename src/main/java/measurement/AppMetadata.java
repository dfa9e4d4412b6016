/*
 * Carries an app's measurement metadata as a flat set of final fields and writes it into a Parcel
 * as numbered fields, with CREATOR delegating reconstruction to MeasurementCreator. Two
 * constructors fill the same fields from differently ordered argument lists. The first checks
 * appId and turns an empty appInstanceId into null, while the second stores every argument as
 * given. writeToParcel emits fields in ascending id order from 2 to 38, leaving out ids 1, 13, 17,
 * 20 and 33, so any id change must be matched on the reading side.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import checks.Checks;
import parcels.ParcelableBase;
import writers.ParcelWriter;

public final class AppMetadata extends ParcelableBase {
    public static final Parcelable.Creator<AppMetadata> CREATOR = new MeasurementCreator(9);
    public final String appId;
    public final String appInstanceId;
    public final String gmpAppId;
    public final long sessionStartTime;
    public final String developerId;
    public final long firstOpenTime;
    public final long lastOpenTime;
    public final String appVersion;
    public final boolean consentEnabled;
    public final boolean analyticsEnabled;
    public final String appName;
    public final long appStoreTime;
    public final int installSource;
    public final boolean adIdEnabled;
    public final boolean limitedAdTracking;
    public final String adIdValue;
    /**
     * Boxed, so unlike the other flags it can hold null; it is written with writeBooleanObject
     * rather than the header-plus-int pattern used for the primitive booleans.
     */
    public final Boolean measurementEnabled;
    public final long defaultEventParamsTime;
    /**
     * Raw List: the first constructor takes any List and the second only an ArrayList, and both
     * store the reference they receive.
     */
    public final List eventParams;
    public final String country;
    public final String language;
    public final String deviceModel;
    public final boolean uploadAllowed;
    public final long lastUploadTime;
    public final int uploadCount;
    public final String backupKey;
    public final int retryCount;
    public final long lastRetryTime;
    public final String appLocale;
    public final String configVersion;
    public final long installTime;
    public final String osVersion;
    public final int sampleRate;

    /**
     * appId must be non-empty or Checks.notEmpty fails. Here sessionStartTime is the fourth
     * argument, and firstOpenTime and lastOpenTime come after developerId.
     */
    public AppMetadata(String appId, String appInstanceId, String gmpAppId, long sessionStartTime, String developerId, long firstOpenTime, long lastOpenTime, String appVersion, boolean consentEnabled, boolean analyticsEnabled, String appName, long appStoreTime, int installSource, boolean adIdEnabled, boolean limitedAdTracking, String adIdValue, Boolean measurementEnabled, long defaultEventParamsTime, List eventParams, String country, String language, String deviceModel, String osVersion, boolean uploadAllowed, long lastUploadTime, int uploadCount, String backupKey, int retryCount, long lastRetryTime, String appLocale, String configVersion, long installTime, int sampleRate) {
        Checks.notEmpty(appId);
        this.appId = appId;
        // An empty appInstanceId, for example "", is stored as null, so id 3 is written from null
        // rather than an empty string; a non-empty value passes through unchanged.
        this.appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.gmpAppId = gmpAppId;
        this.sessionStartTime = sessionStartTime;
        this.developerId = developerId;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appVersion = appVersion;
        this.consentEnabled = consentEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.appName = appName;
        this.appStoreTime = appStoreTime;
        this.installSource = installSource;
        this.adIdEnabled = adIdEnabled;
        this.limitedAdTracking = limitedAdTracking;
        this.adIdValue = adIdValue;
        this.measurementEnabled = measurementEnabled;
        this.defaultEventParamsTime = defaultEventParamsTime;
        this.eventParams = eventParams;
        this.country = country;
        this.language = language;
        this.deviceModel = deviceModel;
        // The osVersion argument follows deviceModel, though the field is declared last among the
        // strings; it is written under id 27.
        this.osVersion = osVersion;
        this.uploadAllowed = uploadAllowed;
        this.lastUploadTime = lastUploadTime;
        this.uploadCount = uploadCount;
        this.backupKey = backupKey;
        this.retryCount = retryCount;
        this.lastRetryTime = lastRetryTime;
        this.appLocale = appLocale;
        this.configVersion = configVersion;
        this.installTime = installTime;
        this.sampleRate = sampleRate;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        // Strings go through writeString with their id. Fixed-width values instead get writeHeader
        // with their byte size, 8 for a long and 4 for an int or boolean, followed immediately by
        // the raw value.
        ParcelWriter.writeString(parcel, 2, this.appId, false);
        ParcelWriter.writeString(parcel, 3, this.appInstanceId, false);
        ParcelWriter.writeString(parcel, 4, this.gmpAppId, false);
        ParcelWriter.writeString(parcel, 5, this.developerId, false);
        // firstOpenTime and lastOpenTime take ids 6 and 7 with 8-byte headers, matching the long
        // written next.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.firstOpenTime);
        ParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.lastOpenTime);
        ParcelWriter.writeString(parcel, 8, this.appVersion, false);
        // Booleans become 1 or 0 under a 4-byte header; consentEnabled is id 9 and
        // analyticsEnabled id 10.
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.consentEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        // sessionStartTime is written under id 11, after the two booleans, even though it is the
        // fourth argument of the first constructor and the tenth of the second.
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.sessionStartTime);
        ParcelWriter.writeString(parcel, 12, this.appName, false);
        // Id 13 is skipped, so appStoreTime follows appName directly under id 14.
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.appStoreTime);
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.installSource);
        ParcelWriter.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.adIdEnabled ? 1 : 0);
        // Id 17 is skipped between adIdEnabled at 16 and limitedAdTracking at 18.
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.limitedAdTracking ? 1 : 0);
        ParcelWriter.writeString(parcel, 19, this.adIdValue, false);
        // Id 20 is skipped; measurementEnabled uses the boxed writer, so a null value is passed on
        // to ParcelWriter as is.
        ParcelWriter.writeBooleanObject(parcel, 21, this.measurementEnabled);
        ParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.defaultEventParamsTime);
        // eventParams goes under id 23 as whatever list reference the constructor stored.
        ParcelWriter.writeList(parcel, 23, this.eventParams);
        ParcelWriter.writeString(parcel, 24, this.country, false);
        ParcelWriter.writeString(parcel, 25, this.language, false);
        ParcelWriter.writeString(parcel, 26, this.deviceModel, false);
        ParcelWriter.writeString(parcel, 27, this.osVersion, false);
        ParcelWriter.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.uploadAllowed ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.lastUploadTime);
        ParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.uploadCount);
        ParcelWriter.writeString(parcel, 31, this.backupKey, false);
        ParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.retryCount);
        // Id 33 is skipped, so lastRetryTime follows retryCount at 32 directly under id 34.
        ParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.lastRetryTime);
        ParcelWriter.writeString(parcel, 35, this.appLocale, false);
        ParcelWriter.writeString(parcel, 36, this.configVersion, false);
        ParcelWriter.writeHeader(parcel, 37, 8);
        parcel.writeLong(this.installTime);
        // sampleRate under id 38 is the highest id and the last field written before the object is
        // closed.
        ParcelWriter.writeHeader(parcel, 38, 4);
        parcel.writeInt(this.sampleRate);
        // Closes the object with the position returned at the start of this method, after every
        // field has been written.
        ParcelWriter.finishObjectHeader(header, parcel);
    }

    /**
     * Unlike the first constructor, no checks or conversions run here. appId may be null or empty,
     * and an empty appInstanceId stays empty rather than becoming null. eventParams must be an
     * ArrayList.
     */
    public AppMetadata(String appId, String appInstanceId, String gmpAppId, String developerId, long firstOpenTime, long lastOpenTime, String appVersion, boolean consentEnabled, boolean analyticsEnabled, long sessionStartTime, String appName, long appStoreTime, int installSource, boolean adIdEnabled, boolean limitedAdTracking, String adIdValue, Boolean measurementEnabled, long defaultEventParamsTime, ArrayList eventParams, String country, String language, String deviceModel, String osVersion, boolean uploadAllowed, long lastUploadTime, int uploadCount, String backupKey, int retryCount, long lastRetryTime, String appLocale, String configVersion, long installTime, int sampleRate) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        // In this constructor sessionStartTime is the tenth argument, after firstOpenTime and
        // lastOpenTime. Swapping the two constructors' orders would mix these times up without any
        // error.
        this.sessionStartTime = sessionStartTime;
        this.developerId = developerId;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appVersion = appVersion;
        this.consentEnabled = consentEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.appName = appName;
        this.appStoreTime = appStoreTime;
        this.installSource = installSource;
        this.adIdEnabled = adIdEnabled;
        this.limitedAdTracking = limitedAdTracking;
        this.adIdValue = adIdValue;
        this.measurementEnabled = measurementEnabled;
        this.defaultEventParamsTime = defaultEventParamsTime;
        this.eventParams = eventParams;
        this.country = country;
        this.language = language;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.uploadAllowed = uploadAllowed;
        this.lastUploadTime = lastUploadTime;
        this.uploadCount = uploadCount;
        this.backupKey = backupKey;
        this.retryCount = retryCount;
        this.lastRetryTime = lastRetryTime;
        this.appLocale = appLocale;
        this.configVersion = configVersion;
        this.installTime = installTime;
        this.sampleRate = sampleRate;
    }
}

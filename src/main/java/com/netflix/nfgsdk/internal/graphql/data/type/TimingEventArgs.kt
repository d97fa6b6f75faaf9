/*
 * Holds ten optional device fields, each defaulting to Absent so callers set only the values they
 * know. Two instances are equal only when every field matches, with Absent never equal to Present,
 * and hashCode folds the same ten fields so equal objects hash alike. toString prints every field
 * under the label "NGPAndroidSdkConfigParams".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TimingEventArgs(
  val memoryInMB: Optional<Int> = Optional.Absent,
  val manufacturer: Optional<String> = Optional.Absent,
  val modelName: Optional<String> = Optional.Absent,
  val osApi: Optional<Int> = Optional.Absent,
  val chipset: Optional<String> = Optional.Absent,
  val chipsetHardware: Optional<String> = Optional.Absent,
  val webViewPackageName: Optional<String> = Optional.Absent,
  val webViewVersionName: Optional<String> = Optional.Absent,
  val formFactor: Optional<String> = Optional.Absent,
  val nrdpDeviceModel: Optional<String> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimingEventArgs) return false
    // Fields compare in declaration order and the first mismatch returns false; any new field has
    // to be added here, in hashCode and in toString to keep them consistent.
    if (memoryInMB != other.memoryInMB) return false
    if (manufacturer != other.manufacturer) return false
    if (modelName != other.modelName) return false
    if (osApi != other.osApi) return false
    if (chipset != other.chipset) return false
    if (chipsetHardware != other.chipsetHardware) return false
    if (webViewPackageName != other.webViewPackageName) return false
    if (webViewVersionName != other.webViewVersionName) return false
    if (formFactor != other.formFactor) return false
    if (nrdpDeviceModel != other.nrdpDeviceModel) return false
    return true
  }

  override fun hashCode(): Int {
    // A 31-multiplier fold in field order: for the first two fields it is hash(memoryInMB)*31 +
    // hash(manufacturer), and each later field multiplies the running total by 31 before adding;
    // Int overflow wraps silently.
    return (((((((((memoryInMB.hashCode() * 31 + manufacturer.hashCode()) * 31 +
        modelName.hashCode()) * 31 + osApi.hashCode()) * 31 + chipset.hashCode()) * 31 +
        chipsetHardware.hashCode()) * 31 + webViewPackageName.hashCode()) * 31 +
        webViewVersionName.hashCode()) * 31 + formFactor.hashCode()) * 31 +
        nrdpDeviceModel.hashCode())
  }

  override fun toString(): String {
    return "NGPAndroidSdkConfigParams(" +
      "memoryInMB=$memoryInMB, " +
      "manufacturer=$manufacturer, " +
      "modelName=$modelName, " +
      "osApi=$osApi, " +
      "chipset=$chipset, " +
      "chipsetHardware=$chipsetHardware, " +
      "webViewPackageName=$webViewPackageName, " +
      "webViewVersionName=$webViewVersionName, " +
      "formFactor=$formFactor, " +
      "nrdpDeviceModel=$nrdpDeviceModel" +
      ")"
  }
}

/*
 * Gives the barcode model types a builder through the zzeb base class, which each constructor
 * hands a starting zzeh instance. The int constructor maps a code to one ScanConfig default
 * instance through createDefaultInstance. The zzeh constructor takes any instance directly, and
 * the zzg method of every model class in this package calls it with that class's own default
 * instance.
 */
package barcode.model;

import scanconfig.ScanConfigAuto;
import scanconfig.ScanConfigBase;
import scanconfig.ScanConfigDefault;
import scanconfig.ScanConfigFast;
import scanconfig.ScanConfigHighRes;
import scanconfig.ScanConfigLowRes;
import scanconfig.ScanConfigOneD;
import scanconfig.ScanConfigTwoD;
import scanconfig.ScanConfigQr;
import scanconfig.ScanConfigAztec;
import scanconfig.ScanConfigDataMatrix;
import scanconfig.ScanConfigPdf417;
import scanconfig.ScanConfigCode128;
import scanconfig.ScanConfigCode39;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class MessageBuilder extends zzeb implements zzfn {
  public MessageBuilder(int i) {
    super(createDefaultInstance(i));
  }

  // Picks the default message instance the builder starts from.
  private static zzeh createDefaultInstance(int i) {
    // Codes 6 through 18 each select one ScanConfig type, and any other value, 0 to 5, negatives
    // or 19 and up, falls to ScanConfigDefault. For example, 13 yields ScanConfigQr's default
    // instance and 19 yields ScanConfigDefault's.
    switch (i) {
      case 6:
        return ScanConfigBase.getDefaultInstance();
      case 7:
        return ScanConfigFast.getDefaultInstance();
      case 8:
        return ScanConfigHighRes.getDefaultInstance();
      case 9:
        return ScanConfigLowRes.getDefaultInstance();
      case 10:
        return ScanConfigAuto.getDefaultInstance();
      case 11:
        return ScanConfigOneD.getDefaultInstance();
      case 12:
        return ScanConfigTwoD.getDefaultInstance();
      case 13:
        return ScanConfigQr.getDefaultInstance();
      case 14:
        return ScanConfigAztec.getDefaultInstance();
      case 15:
        return ScanConfigDataMatrix.getDefaultInstance();
      case 16:
        return ScanConfigPdf417.getDefaultInstance();
      case 17:
        return ScanConfigCode128.getDefaultInstance();
      case 18:
        return ScanConfigCode39.getDefaultInstance();
      default:
        return ScanConfigDefault.getDefaultInstance();
    }
  }

  /**
   * Used by the model classes' zzg code 5, which passes their default instance so the builder
   * starts from it.
   */
  public MessageBuilder(zzeh messageLite) {
    super(messageLite);
  }
}

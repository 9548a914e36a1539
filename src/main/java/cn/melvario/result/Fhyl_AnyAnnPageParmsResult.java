package cn.melvario.result;

// The answer of Login/Notice: its data holds isShow, isSkip and link.
public class Fhyl_AnyAnnPageParmsResult extends Fhyl_AnyCodeResult {
}

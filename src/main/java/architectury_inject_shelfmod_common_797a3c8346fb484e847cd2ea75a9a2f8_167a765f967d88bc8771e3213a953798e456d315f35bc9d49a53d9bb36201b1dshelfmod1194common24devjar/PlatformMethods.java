/*
 * Reports the target platform as the fixed string "forge"; there is no other branch.
 */
package architectury_inject_shelfmod_common_797a3c8346fb484e847cd2ea75a9a2f8_167a765f967d88bc8771e3213a953798e456d315f35bc9d49a53d9bb36201b1dshelfmod1194common24devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}

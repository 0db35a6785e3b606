/*
 * Reports the platform target through one static method, which always returns the constant
 * "forge".
 */
package architectury_inject_yourcharacter_common_ce5fde0339e64c1d99b262760766c256_04aabd143e8b4240bed7a22e60f8d39393066f91e7e021275451c78c2d52f839yourcharactercommon10Betadevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}

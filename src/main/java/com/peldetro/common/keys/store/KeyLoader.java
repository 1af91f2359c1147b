/*
 * Holds 102 public static String values, fetched from eleven source classes, and one method that
 * fetches again any of them that came back empty. At class initialization each field calls its
 * matching getter once, in declaration order, so the values exist as soon as the class is first
 * used. loadAllKeys later walks the same fields in the same order. It calls a getter again only
 * for a field that is null or zero-length, writes the result back into that field, and folds every
 * outcome into one boolean. The fields are the only shared state, and because they are public and
 * not final, other code can read or overwrite them directly.
 */
package com.peldetro.common.keys.store;

import android.text.TextUtils;

/**
 * Has no instance state; every member is static, so the values exist once per class loader and all
 * code that touches KeyLoader shares them.
 */
public class KeyLoader {
    /**
     * Each initializer calls its getter exactly once during class initialization, in textual
     * order, so alphaValue1 is fetched first and lambdaValue2 last. If any getter throws here,
     * nothing catches it: Java wraps it in ExceptionInInitializerError, the class fails to
     * initialize, and loadAllKeys never gets to retry. A getter that returns null or an empty
     * string instead leaves the field empty for loadAllKeys to refill.
     */
    public static String alphaValue1 = SourceAlpha.getValue1();
    public static String alphaValue2 = SourceAlpha.getValue2();
    public static String alphaValue3 = SourceAlpha.getValue3();
    public static String alphaValue4 = SourceAlpha.getValue4();
    public static String alphaValue5 = SourceAlpha.getValue5();
    public static String alphaValue6 = SourceAlpha.getValue6();
    public static String alphaValue7 = SourceAlpha.getValue7();
    public static String alphaValue8 = SourceAlpha.getValue8();
    public static String alphaValue9 = SourceAlpha.getValue9();
    public static String alphaValue10 = SourceAlpha.getValue10();

    /**
     * The beta group mirrors the alpha group, with ten fields, one per SourceBeta getter numbered
     * 1 to 10. These fields are not final, and loadAllKeys needs that in order to write reloaded
     * values back.
     */
    public static String betaValue1 = SourceBeta.getValue1();
    public static String betaValue2 = SourceBeta.getValue2();
    public static String betaValue3 = SourceBeta.getValue3();
    public static String betaValue4 = SourceBeta.getValue4();
    public static String betaValue5 = SourceBeta.getValue5();
    public static String betaValue6 = SourceBeta.getValue6();
    public static String betaValue7 = SourceBeta.getValue7();
    public static String betaValue8 = SourceBeta.getValue8();
    public static String betaValue9 = SourceBeta.getValue9();
    public static String betaValue10 = SourceBeta.getValue10();

    /**
     * These are fields 21 to 30 in fetch order. A value assigned here can later be replaced in two
     * ways: by loadAllKeys when the field is empty, or by any outside assignment. loadAllKeys
     * never replaces a non-empty value.
     */
    public static String gammaValue1 = SourceGamma.getValue1();
    public static String gammaValue2 = SourceGamma.getValue2();
    public static String gammaValue3 = SourceGamma.getValue3();
    public static String gammaValue4 = SourceGamma.getValue4();
    public static String gammaValue5 = SourceGamma.getValue5();
    public static String gammaValue6 = SourceGamma.getValue6();
    public static String gammaValue7 = SourceGamma.getValue7();
    public static String gammaValue8 = SourceGamma.getValue8();
    public static String gammaValue9 = SourceGamma.getValue9();
    public static String gammaValue10 = SourceGamma.getValue10();

    /**
     * These are fields 31 to 40. Each delta getter is called here, and again once per loadAllKeys
     * call only while its field is null or zero-length. After a non-empty result, this class does
     * not call that getter again unless other code sets the field back to empty.
     */
    public static String deltaValue1 = SourceDelta.getValue1();
    public static String deltaValue2 = SourceDelta.getValue2();
    public static String deltaValue3 = SourceDelta.getValue3();
    public static String deltaValue4 = SourceDelta.getValue4();
    public static String deltaValue5 = SourceDelta.getValue5();
    public static String deltaValue6 = SourceDelta.getValue6();
    public static String deltaValue7 = SourceDelta.getValue7();
    public static String deltaValue8 = SourceDelta.getValue8();
    public static String deltaValue9 = SourceDelta.getValue9();
    public static String deltaValue10 = SourceDelta.getValue10();

    /**
     * These are fields 41 to 50. Each field's numeric suffix matches the getter it calls, and the
     * reload blocks in loadAllKeys follow the same pairing. When adding or editing a field, keep
     * the reload block calling the same getter as the initializer, or a retry will fill the field
     * from a different getter.
     */
    public static String epsilonValue1 = SourceEpsilon.getValue1();
    public static String epsilonValue2 = SourceEpsilon.getValue2();
    public static String epsilonValue3 = SourceEpsilon.getValue3();
    public static String epsilonValue4 = SourceEpsilon.getValue4();
    public static String epsilonValue5 = SourceEpsilon.getValue5();
    public static String epsilonValue6 = SourceEpsilon.getValue6();
    public static String epsilonValue7 = SourceEpsilon.getValue7();
    public static String epsilonValue8 = SourceEpsilon.getValue8();
    public static String epsilonValue9 = SourceEpsilon.getValue9();
    public static String epsilonValue10 = SourceEpsilon.getValue10();

    /**
     * These are fields 51 to 60, the first of the second half of the 102 fetched values.
     */
    public static String zetaValue1 = SourceZeta.getValue1();
    public static String zetaValue2 = SourceZeta.getValue2();
    public static String zetaValue3 = SourceZeta.getValue3();
    public static String zetaValue4 = SourceZeta.getValue4();
    public static String zetaValue5 = SourceZeta.getValue5();
    public static String zetaValue6 = SourceZeta.getValue6();
    public static String zetaValue7 = SourceZeta.getValue7();
    public static String zetaValue8 = SourceZeta.getValue8();
    public static String zetaValue9 = SourceZeta.getValue9();
    public static String zetaValue10 = SourceZeta.getValue10();

    /**
     * These are fields 61 to 70. Static initializers run top to bottom, so an exception from any
     * eta getter stops initialization before the theta, iota, kappa and lambda fields are
     * assigned.
     */
    public static String etaValue1 = SourceEta.getValue1();
    public static String etaValue2 = SourceEta.getValue2();
    public static String etaValue3 = SourceEta.getValue3();
    public static String etaValue4 = SourceEta.getValue4();
    public static String etaValue5 = SourceEta.getValue5();
    public static String etaValue6 = SourceEta.getValue6();
    public static String etaValue7 = SourceEta.getValue7();
    public static String etaValue8 = SourceEta.getValue8();
    public static String etaValue9 = SourceEta.getValue9();
    public static String etaValue10 = SourceEta.getValue10();

    /**
     * These are fields 71 to 80, filled from the ten SourceTheta getters in order.
     */
    public static String thetaValue1 = SourceTheta.getValue1();
    public static String thetaValue2 = SourceTheta.getValue2();
    public static String thetaValue3 = SourceTheta.getValue3();
    public static String thetaValue4 = SourceTheta.getValue4();
    public static String thetaValue5 = SourceTheta.getValue5();
    public static String thetaValue6 = SourceTheta.getValue6();
    public static String thetaValue7 = SourceTheta.getValue7();
    public static String thetaValue8 = SourceTheta.getValue8();
    public static String thetaValue9 = SourceTheta.getValue9();
    public static String thetaValue10 = SourceTheta.getValue10();

    /**
     * These are fields 81 to 90, filled from the ten SourceIota getters in order.
     */
    public static String iotaValue1 = SourceIota.getValue1();
    public static String iotaValue2 = SourceIota.getValue2();
    public static String iotaValue3 = SourceIota.getValue3();
    public static String iotaValue4 = SourceIota.getValue4();
    public static String iotaValue5 = SourceIota.getValue5();
    public static String iotaValue6 = SourceIota.getValue6();
    public static String iotaValue7 = SourceIota.getValue7();
    public static String iotaValue8 = SourceIota.getValue8();
    public static String iotaValue9 = SourceIota.getValue9();
    public static String iotaValue10 = SourceIota.getValue10();

    /**
     * These are fields 91 to 100, the last full group of ten.
     */
    public static String kappaValue1 = SourceKappa.getValue1();
    public static String kappaValue2 = SourceKappa.getValue2();
    public static String kappaValue3 = SourceKappa.getValue3();
    public static String kappaValue4 = SourceKappa.getValue4();
    public static String kappaValue5 = SourceKappa.getValue5();
    public static String kappaValue6 = SourceKappa.getValue6();
    public static String kappaValue7 = SourceKappa.getValue7();
    public static String kappaValue8 = SourceKappa.getValue8();
    public static String kappaValue9 = SourceKappa.getValue9();
    public static String kappaValue10 = SourceKappa.getValue10();

    /**
     * There are only two lambda fields, which brings the total to 102: ten per group for alpha
     * through kappa, plus these two.
     */
    public static String lambdaValue1 = SourceLambda.getValue1();
    public static String lambdaValue2 = SourceLambda.getValue2();


    /**
     * Reloads every value that is still empty and returns true only if all values
     * are non-empty and no reload threw an exception.
     */
    public static boolean loadAllKeys() {

        // Starts false, but the first block always overwrites it, either with the alphaValue1
        // result or with true, so this initial value never reaches the return.
        boolean keyLoaded = false;

        // The first block differs from all later ones. It sets keyLoaded outright instead of only
        // lowering it, so alphaValue1 alone decides the starting state, and the other 101 blocks
        // can only turn it from true to false.
        if (TextUtils.isEmpty(alphaValue1)) {
            try {
                // The getter's result replaces the empty field even when it is itself null or
                // empty, so a failed reload leaves the field empty and the next call tries again.
                alphaValue1 = SourceAlpha.getValue1();
                // TextUtils.isEmpty treats null and zero-length alike, so a getter that returns
                // null gives keyLoaded false here just as a zero-length result would.
                keyLoaded = !TextUtils.isEmpty(alphaValue1);
            } catch (Exception e) {
                // Only Exception and its subclasses land here. An Error from the getter propagates
                // out of loadAllKeys and ends the walk at this field.
                e.printStackTrace();
                // If the getter throws, the assignment above never happens, so alphaValue1 keeps
                // its empty value and is retried on the next call.
                keyLoaded = false;
            }
        } else {
            // A value already present counts as loaded, without calling SourceAlpha.getValue1
            // again. Example: if every field was filled at class initialization, this line sets
            // true, all 101 remaining checks are skipped, and the method returns true without
            // calling any getter.
            keyLoaded = true;
        }


        // From here on every block follows one pattern. If the field already has a value, the
        // block is skipped and keyLoaded is left alone. Otherwise the block calls the getter,
        // stores the result, and lets it lower keyLoaded. Skipping filled fields keeps repeated
        // calls cheap once all values are present.
        if (TextUtils.isEmpty(alphaValue2)) {
            try {
                alphaValue2 = SourceAlpha.getValue2();
                // This guard makes the flag one-way: once an earlier block has set it false, a
                // later successful reload cannot bring it back to true, although the reload still
                // runs and fills its field. Example: alphaValue1's reload returns null, so
                // keyLoaded is false. alphaValue2 is then empty and its reload returns a non-empty
                // value, so the field is filled, but keyLoaded stays false.
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // This assignment is needed even with the guard above, because an exception skips
                // the guarded check. Without it, a throwing getter met while the flag is still
                // true would count as success.
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(alphaValue3)) {
            try {
                // The assignment sits before the guard, so the field is refreshed whether or not
                // keyLoaded is still true. Moving it inside the guard would stop all refilling
                // after the first failure.
                alphaValue3 = SourceAlpha.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(alphaValue4)) {
            try {
                alphaValue4 = SourceAlpha.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(alphaValue5)) {
            try {
                alphaValue5 = SourceAlpha.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(alphaValue6)) {
            try {
                alphaValue6 = SourceAlpha.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // isEmpty runs twice for a reloaded field: first on the old value, to decide whether to
        // reload, then on the getter's result, to update the flag.
        if (TextUtils.isEmpty(alphaValue7)) {
            try {
                alphaValue7 = SourceAlpha.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(alphaValue8)) {
            try {
                alphaValue8 = SourceAlpha.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(alphaValue9)) {
            try {
                alphaValue9 = SourceAlpha.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // This is the last alpha block. After it, keyLoaded reflects alphaValue1 together with
        // each of alphaValue2 through alphaValue10 that needed a reload.
        if (TextUtils.isEmpty(alphaValue10)) {
            try {
                alphaValue10 = SourceAlpha.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(alphaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // The walk moves into the beta fields without resetting keyLoaded, so a failed alpha
        // reload still decides the final result even if every later reload succeeds.
        if (TextUtils.isEmpty(betaValue1)) {
            try {
                betaValue1 = SourceBeta.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(betaValue2)) {
            try {
                betaValue2 = SourceBeta.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(betaValue3)) {
            try {
                betaValue3 = SourceBeta.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // Example with a throwing getter: alphaValue1 is filled, so keyLoaded is true. betaValue4
        // is empty and SourceBeta.getValue4 throws, so the catch prints the stack trace and sets
        // false. betaValue4 stays empty, and the remaining 88 blocks still run.
        if (TextUtils.isEmpty(betaValue4)) {
            try {
                betaValue4 = SourceBeta.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(betaValue5)) {
            try {
                betaValue5 = SourceBeta.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // Each block touches exactly one field. If this block called a different getter than the
        // initializer does, betaValue6 would get one value at class initialization and another
        // value on reload.
        if (TextUtils.isEmpty(betaValue6)) {
            try {
                betaValue6 = SourceBeta.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(betaValue7)) {
            try {
                betaValue7 = SourceBeta.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(betaValue8)) {
            try {
                betaValue8 = SourceBeta.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(betaValue9)) {
            try {
                betaValue9 = SourceBeta.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(betaValue10)) {
            try {
                betaValue10 = SourceBeta.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(betaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // This is block 21 of 102. No block returns early, so within this one call every empty
        // field from here to lambdaValue2 is retried even when keyLoaded is already false. One
        // call fills as many gaps as the getters allow.
        if (TextUtils.isEmpty(gammaValue1)) {
            try {
                gammaValue1 = SourceGamma.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue2)) {
            try {
                gammaValue2 = SourceGamma.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue3)) {
            try {
                gammaValue3 = SourceGamma.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue4)) {
            try {
                gammaValue4 = SourceGamma.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue5)) {
            try {
                gammaValue5 = SourceGamma.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // No lock is held. Two threads calling loadAllKeys at the same time can both see
        // gammaValue6 as empty, and both then call its getter and write the field.
        if (TextUtils.isEmpty(gammaValue6)) {
            try {
                gammaValue6 = SourceGamma.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue7)) {
            try {
                gammaValue7 = SourceGamma.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue8)) {
            try {
                gammaValue8 = SourceGamma.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue9)) {
            try {
                gammaValue9 = SourceGamma.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(gammaValue10)) {
            try {
                gammaValue10 = SourceGamma.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(gammaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // Each empty field gets at most one reload attempt per call. There is no loop inside the
        // method, so a getter that fails only gets another try on the next loadAllKeys call.
        if (TextUtils.isEmpty(deltaValue1)) {
            try {
                deltaValue1 = SourceDelta.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue2)) {
            try {
                deltaValue2 = SourceDelta.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue3)) {
            try {
                deltaValue3 = SourceDelta.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue4)) {
            try {
                deltaValue4 = SourceDelta.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue5)) {
            try {
                deltaValue5 = SourceDelta.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // Each reload is a plain synchronous call on the caller's thread. The method returns only
        // after all 102 checks and any reloads have finished.
        if (TextUtils.isEmpty(deltaValue6)) {
            try {
                deltaValue6 = SourceDelta.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue7)) {
            try {
                deltaValue7 = SourceDelta.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue8)) {
            try {
                deltaValue8 = SourceDelta.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue9)) {
            try {
                deltaValue9 = SourceDelta.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(deltaValue10)) {
            try {
                deltaValue10 = SourceDelta.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(deltaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // This is block 41. The returned value amounts to an AND of the first block's outcome and
        // the outcome of every later block that ran a reload. A block that found its field already
        // filled adds nothing to it.
        if (TextUtils.isEmpty(epsilonValue1)) {
            try {
                epsilonValue1 = SourceEpsilon.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue2)) {
            try {
                epsilonValue2 = SourceEpsilon.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue3)) {
            try {
                epsilonValue3 = SourceEpsilon.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue4)) {
            try {
                epsilonValue4 = SourceEpsilon.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue5)) {
            try {
                epsilonValue5 = SourceEpsilon.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // After the catch, the walk goes on to the next field. The exception is not rethrown, so
        // callers see only the false result.
        if (TextUtils.isEmpty(epsilonValue6)) {
            try {
                epsilonValue6 = SourceEpsilon.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue7)) {
            try {
                epsilonValue7 = SourceEpsilon.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue8)) {
            try {
                epsilonValue8 = SourceEpsilon.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue9)) {
            try {
                epsilonValue9 = SourceEpsilon.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(epsilonValue10)) {
            try {
                epsilonValue10 = SourceEpsilon.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(epsilonValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // Example mid-walk: keyLoaded is true, zetaValue1 is empty, and SourceZeta.getValue1
        // returns a non-empty value. The field is stored, the guard sees true, and keyLoaded stays
        // true, so the call can still return true.
        if (TextUtils.isEmpty(zetaValue1)) {
            try {
                zetaValue1 = SourceZeta.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue2)) {
            try {
                zetaValue2 = SourceZeta.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue3)) {
            try {
                zetaValue3 = SourceZeta.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue4)) {
            try {
                zetaValue4 = SourceZeta.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue5)) {
            try {
                zetaValue5 = SourceZeta.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // A zeta getter that returns only whitespace counts as loaded, because isEmpty checks only
        // for null and zero length.
        if (TextUtils.isEmpty(zetaValue6)) {
            try {
                zetaValue6 = SourceZeta.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue7)) {
            try {
                zetaValue7 = SourceZeta.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue8)) {
            try {
                zetaValue8 = SourceZeta.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue9)) {
            try {
                zetaValue9 = SourceZeta.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(zetaValue10)) {
            try {
                zetaValue10 = SourceZeta.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(zetaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // This is block 61. The printed stack trace goes to standard error and is the only record
        // of which getter failed. The boolean does not say which of the 102 fields is still empty,
        // so a caller that needs that must check the fields itself.
        if (TextUtils.isEmpty(etaValue1)) {
            try {
                etaValue1 = SourceEta.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue2)) {
            try {
                etaValue2 = SourceEta.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue3)) {
            try {
                etaValue3 = SourceEta.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue4)) {
            try {
                etaValue4 = SourceEta.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue5)) {
            try {
                etaValue5 = SourceEta.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // Worked count: if only etaValue6, iotaValue2 and kappaValue9 are empty on entry, this
        // call makes exactly three getter calls. alphaValue1 is filled, so the first block sets
        // true without calling its getter.
        if (TextUtils.isEmpty(etaValue6)) {
            try {
                etaValue6 = SourceEta.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue7)) {
            try {
                etaValue7 = SourceEta.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue8)) {
            try {
                etaValue8 = SourceEta.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue9)) {
            try {
                etaValue9 = SourceEta.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(etaValue10)) {
            try {
                etaValue10 = SourceEta.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(etaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // A field that was non-empty on entry is never read again from its getter. A later change
        // in what SourceTheta.getValue1 returns does not reach thetaValue1 unless other code first
        // sets the field empty.
        if (TextUtils.isEmpty(thetaValue1)) {
            try {
                thetaValue1 = SourceTheta.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue2)) {
            try {
                thetaValue2 = SourceTheta.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue3)) {
            try {
                thetaValue3 = SourceTheta.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue4)) {
            try {
                thetaValue4 = SourceTheta.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue5)) {
            try {
                thetaValue5 = SourceTheta.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // thetaValue6 is block 76. A true result needs every reload attempted in this call to
        // succeed, before this block and after it, not only this one.
        if (TextUtils.isEmpty(thetaValue6)) {
            try {
                thetaValue6 = SourceTheta.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue7)) {
            try {
                thetaValue7 = SourceTheta.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue8)) {
            try {
                thetaValue8 = SourceTheta.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue9)) {
            try {
                thetaValue9 = SourceTheta.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(thetaValue10)) {
            try {
                thetaValue10 = SourceTheta.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(thetaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // This is block 81. Example of recovery: an earlier call returned false because
        // iotaValue1's getter threw. Now, with every other field filled, the first block sets
        // true, only this block runs a reload, and a non-empty result makes this call return true.
        if (TextUtils.isEmpty(iotaValue1)) {
            try {
                iotaValue1 = SourceIota.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue2)) {
            try {
                iotaValue2 = SourceIota.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue3)) {
            try {
                iotaValue3 = SourceIota.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue4)) {
            try {
                iotaValue4 = SourceIota.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue5)) {
            try {
                iotaValue5 = SourceIota.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // If SourceIota.getValue6 keeps returning an empty result, each loadAllKeys call returns
        // false and calls this getter again, with no limit on attempts.
        if (TextUtils.isEmpty(iotaValue6)) {
            try {
                iotaValue6 = SourceIota.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue7)) {
            try {
                iotaValue7 = SourceIota.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue8)) {
            try {
                iotaValue8 = SourceIota.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue9)) {
            try {
                iotaValue9 = SourceIota.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(iotaValue10)) {
            try {
                iotaValue10 = SourceIota.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(iotaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // The kappa blocks are 91 to 100; together with the two lambda blocks they close the walk.
        if (TextUtils.isEmpty(kappaValue1)) {
            try {
                kappaValue1 = SourceKappa.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue2)) {
            try {
                kappaValue2 = SourceKappa.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue3)) {
            try {
                kappaValue3 = SourceKappa.getValue3();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue4)) {
            try {
                kappaValue4 = SourceKappa.getValue4();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue5)) {
            try {
                kappaValue5 = SourceKappa.getValue5();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // The caught exception is used only for printing and its type is never examined, so every
        // Exception subclass, checked or unchecked, is handled the same way.
        if (TextUtils.isEmpty(kappaValue6)) {
            try {
                kappaValue6 = SourceKappa.getValue6();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue6);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue7)) {
            try {
                kappaValue7 = SourceKappa.getValue7();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue7);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue8)) {
            try {
                kappaValue8 = SourceKappa.getValue8();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue9)) {
            try {
                kappaValue9 = SourceKappa.getValue9();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        if (TextUtils.isEmpty(kappaValue10)) {
            try {
                kappaValue10 = SourceKappa.getValue10();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(kappaValue10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // Only two lambda blocks follow, one for each lambda field. A field declared without its
        // own block here would be fetched at class initialization but never retried and never
        // counted in the result.
        if (TextUtils.isEmpty(lambdaValue1)) {
            try {
                lambdaValue1 = SourceLambda.getValue1();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(lambdaValue1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // This is the last reload. Whatever keyLoaded holds after this block is returned
        // unchanged.
        if (TextUtils.isEmpty(lambdaValue2)) {
            try {
                lambdaValue2 = SourceLambda.getValue2();
                if (keyLoaded) {
                    keyLoaded = !TextUtils.isEmpty(lambdaValue2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                keyLoaded = false;
            }
        }

        // True means alphaValue1 was non-empty, on entry or after its reload, and every other
        // reload attempted in this call returned a non-empty value without throwing. False does
        // not say how many fields are still empty. Some later reloads may already have filled
        // fields, and the next call will skip those.
        return keyLoaded;
    }
}

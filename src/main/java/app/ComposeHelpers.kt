/*
 * Builds a player screen and a system information panel by threading one composer through every
 * call, and adds standalone helpers for text geometry, edit buffers, packed float offsets, request
 * bodies and a SHA-256 public key pin. SystemInfoRoute resolves its view model and callbacks and
 * hands them to SystemInfoContent, which draws one KeyValueRow per entry. observeViewOrientation
 * picks an i_2 for the running SDK and passes it to runInContinuation. Each composable function
 * compares a flag mask to decide whether composer.S() replaces its body, and it reuses objects
 * kept in composer slots until an input changes. createSelectionState relies on resolveCursorRect,
 * and the String toRequestBody delegates to the byte-array version.
 */
package app

import B.L0_2
import B.Y0_2
import B.c1_2
import B.h0_2
import B.i_2
import B.k_2
import B.q_2
import B.u0_2
import B.x_2
import B.y_2
import B0.e_2
import C3.B_2
import E4.H_2
import E4.J_2
import F.X_2
import F.s_2
import G0.L_2
import G0.M_2
import G2.E_2
import G3.g_2
import G3.h_2
import G3.m_2
import H.F0_2
import H.i0_2
import H2.D_2
import H2.w_2
import H2.z_2
import H3.A0_2
import H3.D1_2
import H3.E1_2
import H3.G1_2
import H3.J1_2
import H3.K1_2
import H3.K_2
import H3.P1_2
import H3.P_2
import H3.n0_2
import H3.y0_2
import K.T0_2
import K.Z_2
import K.b_2
import K.e0_2
import K.p0_2
import K.p_2
import L0.j_2
import N3.v_2
import S.d_2
import T.f_2
import V3.o_2
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.N_2
import b4.c_2
import com.belvonor.openapi.model.PlayerSettingsViewPortOffset
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.text.DateFormat
import java.util.Arrays
import java.util.Date
import s.l_2
import u.n_2
import u.r_2
import u4.A_2
import w0.D0_2
import w0.T_2
import w0.d1_2
import w0.g1_2
import w0.r0_2
import x4.F_2
import y.B0_2
import y.m0_2

const val SLOT_E = 0
const val SLOT_D = 0
const val SLOT_C = 0
const val SLOT_B = 0
const val SLOT_A = 0

var lastResult: Boolean? = null

fun runInContinuation(
    session: T_2,
    fieldState: c1_2,
    layoutState: Y0_2,
    imeOptions: j_2,
    contentConfig: L0_2,
    actionHandler: u0_2,
    inputManager: i_2,
    handwritingTrigger: F_2,
    viewConfig: d1_2,
    continuation: c_2
) {
    // If continuation is already a k_2 whose o has the sign bit set, that bit is cleared and the
    // object is reused; anything else is wrapped in a new k_2. After this step frame.o never has
    // the sign bit set: it selects the step to run, and frame.n carries the value the frame
    // resumes with.
    val frame: k_2 = if (continuation is k_2 && (continuation.o and Int.MIN_VALUE) != 0) {
        continuation.o -= Int.MIN_VALUE
        continuation
    } else {
        k_2(continuation)
    }
    val result = frame.n
    val suspended = a4.a_2.COROUTINE_SUSPENDED
    // Label 0 builds the q_2 block from every argument except continuation and runs it through
    // A_2.h. The label is set to 1 first, so the next entry takes branch 1. When A_2.h returns the
    // suspended marker the function returns at once. Every other outcome, and branch 1 as well,
    // falls through to the throw below.
    when (frame.o) {
        0 -> {
            O3.a_2.R(result)
            val block = q_2(handwritingTrigger, fieldState, layoutState, inputManager, session, imeOptions, contentConfig, actionHandler, viewConfig, null)
            frame.o = 1
            if (A_2.h(block, frame) == suspended) {
                return
            }
        }
        // O3.a_2.R receives the resumed value before anything else in both branches, so whatever
        // it does with that value happens before e_2 is thrown.
        1 -> O3.a_2.R(result)
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // The session never completes normally.
    throw e_2()
}

fun observeViewOrientation(
    session: T_2,
    fieldState: c1_2,
    layoutState: Y0_2,
    imeOptions: j_2,
    contentConfig: L0_2,
    actionHandler: u0_2,
    handwritingTrigger: F_2,
    viewConfig: d1_2,
    continuation: c_2
) {
    // Same reuse rule as in runInContinuation, with B.j_2 as the frame type.
    val frame: B.j_2 = if (continuation is B.j_2 && (continuation.o and Int.MIN_VALUE) != 0) {
        continuation.o -= Int.MIN_VALUE
        continuation
    } else {
        B.j_2(continuation)
    }
    val result = frame.n
    when (frame.o) {
        0 -> {
            O3.a_2.R(result)
            val view = session.k
            val sdk = Build.VERSION.SDK_INT
            // SDK 34 and up gets a y_2, SDK 24 to 33 gets an x_2, and older versions get a plain
            // i_2, each built from 1 and session.k. Example: SDK 30 fails the first test and
            // passes the second, so x_2 is chosen.
            val inputManager: i_2 = when {
                sdk >= 34 -> y_2(1, view)
                sdk >= 24 -> x_2(1, view)
                else -> i_2(1, view)
            }
            // The label moves to 1 before this frame is handed to runInContinuation as its
            // continuation. Nothing is done with that call's outcome, so branch 0 returns right
            // after it.
            frame.o = 1
            runInContinuation(session, fieldState, layoutState, imeOptions, contentConfig, actionHandler, inputManager, handwritingTrigger, viewConfig, frame)
        }
        // Resuming at label 1 never yields a value: the result goes to A.a_2.A, and whatever that
        // returns is thrown.
        1 -> throw A.a_2.A(result)
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}

/**
 * Rebuilds response through its a() builder and replaces the builder's g with an F4.a_2 made from
 * g() and b() of the response's q body. It returns the newly built object, not response.
 */
fun withTextMeasure(response: H_2): H_2 {
    val builder = response.a()
    val body: J_2 = response.q
    builder.g = F4.a_2(body.g(), body.b())
    return builder.a()
}

fun ProvideLocals(entry: G2.e_2, stateHolder: f_2, content: d_2, composer: p_2, changed: Int) {
    composer.a0(233973821)
    // The flags are 4 or 2 for entry and 32 or 16 for stateHolder, ORed with changed and masked
    // with 0x93, which keeps the bits 1, 2, 16 and 128. The result is 146 only when composer.i was
    // false for both arguments (giving 2 and 16), changed supplies 128 and bit 1 is clear. Only
    // then, and only if composer.C() is true, does composer.S() run instead of the provider call.
    if ((((if (composer.i(entry)) 4 else 2) or changed or (if (composer.i(stateHolder)) 32 else 16)) and 0x93) == 146 && composer.C()) {
        composer.S()
    } else {
        // Three p0_2 values, made from entry by u1.a_2.a.a, r1.a_2.a.a and S2.a_2.a.a, are passed
        // as one array. Content goes with them, wrapped by S.j_2.e around an H2.p_2 that also
        // holds stateHolder.
        b_2.b(arrayOf<p0_2>(
            u1.a_2.a.a(entry),
            r1.a_2.a.a(entry),
            S2.a_2.a.a(entry)
        ), S.j_2.e(1808964477, H2.p_2(1, stateHolder, content), composer), composer, 56)
    }
    // Runs on both paths. When composer.u() returns a scope, its d receives a w_2 that captures
    // the same entry, stateHolder, content and changed this call received.
    val scope = composer.u()
    if (scope != null) {
        scope.d = w_2(entry, stateHolder, content, changed, 0)
    }
}

/**
 * Resolves an m_2 view model, then lays out a column with a key handler. Inside it sits a box that
 * is rotated and inset according to the orientation and viewport offsets in the view model's
 * state, and that box holds the nav controller, the overlay and the host state.
 */
fun ViewModelScreen(viewModel: m_2, composer: p_2, changed: Int) {
    composer.a0(-1423825155)
    val screenViewModel: m_2
    // (changed or 2) and 3 equals 2 exactly when bit 1 of changed is clear. In that case, if
    // composer.C() is true, the viewModel argument is kept and composer.S() stands in for the
    // whole body.
    if (((changed or 2) and 3) == 2 && composer.C()) {
        composer.S()
        screenViewModel = viewModel
    } else {
        composer.U()
        // A view model is fetched when bit 1 of changed is clear or composer.A() is true;
        // otherwise the caller's viewModel is used. The owner comes from u1.a_2.a, and a missing
        // owner throws IllegalStateException. Extras come from the owner when it is an
        // androidx.lifecycle.k_2, else from t1.a_2.b.
        screenViewModel = if ((changed and 1) == 0 || composer.A()) {
            composer.Z(1890788296)
            val owner = u1.a_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = N3.y_2.r(owner, composer)
            composer.Z(1729797275)
            val extras: t1.b_2 = if (owner is androidx.lifecycle.k_2) owner.e() else t1.a_2.b
            val created: N_2 = t0.N_2.e(m_2::class.java, owner, factory, extras, composer)
            composer.q(false)
            composer.q(false)
            created as m_2
        } else {
            composer.S()
            viewModel
        }
        composer.r()
        // The holder is read from screenViewModel.d through b_2.j, and its value is cast to h_2
        // further down. The view model must therefore expose h_2 values there, or a
        // ClassCastException follows.
        val uiState = b_2.j(screenViewModel.d, composer)
        val navigators = arrayOf<E_2>()
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val navigatorArgs = Arrays.copyOf(navigators, 0)
        val saveFn = H2.y_2(0)
        val restoreFn = z_2(context, 0)
        val defaultSaver = T.m_2.a
        val saver = M2.b_2(5, saveFn, restoreFn)
        val contextChanged = composer.i(context)
        // Every value read back with composer.M() is compared with the K.k_2.a marker. A new
        // object is built and stored with composer.i0 only on the marker, or when composer.i or
        // composer.g reports a changed input, so this H2.x_2 is rebuilt when context changes and
        // reused otherwise. The same caching pattern recurs throughout these functions.
        var initCache = composer.M()
        val empty = K.k_2.a
        if (contextChanged || initCache == empty) {
            initCache = H2.x_2(context, 0)
            composer.i0(initCache)
        }
        // navController is created from an empty navigator array, a saver that M2.b_2 builds from
        // H2.y_2 and z_2, and the cached initializer. Its g is set to true and b() is called on
        // every pass that reaches these lines.
        val navController = v_2.J(navigatorArgs, saver, initCache as j4.a_2, composer, 0, 4) as G2.y_2
        navController.g = true
        navController.b()
        composer.Y(1849434622)
        var hostCache = composer.M()
        if (hostCache == empty) {
            hostCache = i0_2()
            composer.i0(hostCache)
        }
        val hostState = hostCache as i0_2
        // A.a_2.C is called with the composer, false and the same group key. Its result is
        // compared with the marker like a composer.M() read, so the K_2 overlay state is created
        // once and then reused.
        var overlayCache = A.a_2.C(composer, false, 1849434622)
        if (overlayCache == empty) {
            overlayCache = K_2()
            composer.i0(overlayCache)
        }
        val overlayState = overlayCache as K_2
        composer.q(false)
        // composer.k(r0_2.t) is cast to g1_2 and then to D0_2. Its a() yields a Long, which is
        // split below into width (high 32 bits) and height (low 32 bits).
        val containerSize = (composer.k(r0_2.t) as g1_2 as D0_2).a()
        // Settings apply only when the h_2 state's a is true. Otherwise the viewport falls back to
        // no rotation and four zero offsets.
        val settings: y3.m_2? = if ((uiState.value as h_2).a) (uiState.value as h_2).b else null
        val viewport = if (settings == null) {
            g_2(null, 0, 0, 0, 0)
        } else {
            val offset: PlayerSettingsViewPortOffset = settings.b
            // Missing offsets count as 0. Offset c is read as left, a as top, d as right and b as
            // bottom.
            val left = offset.c ?: 0
            val top = offset.a ?: 0
            val right = offset.d ?: 0
            val bottom = offset.b ?: 0
            // Example: a Long holding 1080 in its high half and 1920 in its low half gives width
            // 1080 and height 1920, which takes the width < height branch.
            val width = (containerSize shr 32).toInt()
            val height = (containerSize and 0xffffffffL).toInt()
            val orientation = settings.c
            // Rotate the content when the requested orientation does not match the container.
            if (width < height) {
                // In a container taller than it is wide, the UNSPECIFIED, SENSOR and PORTRAIT
                // requests stay upright and REVERSE_PORTRAIT turns 180 degrees. The landscape
                // requests turn 270 or 90 degrees and swap the offsets to top, left, bottom,
                // right. Example: LANDSCAPE with left 10, top 20, right 30, bottom 40 yields
                // g_2(270.0f, 20, 10, 40, 30). Any other orientation throws e_2.
                when (orientation) {
                    B_2.UNSPECIFIED, B_2.SENSOR, B_2.PORTRAIT -> g_2(null, left, top, right, bottom)
                    B_2.REVERSE_PORTRAIT -> g_2(180.0f, left, top, right, bottom)
                    B_2.LANDSCAPE -> g_2(270.0f, top, left, bottom, right)
                    B_2.REVERSE_LANDSCAPE -> g_2(90.0f, top, left, bottom, right)
                    else -> throw e_2()
                }
            } else {
                // A container at least as wide as it is tall mirrors this. The UNSPECIFIED, SENSOR
                // and LANDSCAPE requests stay upright, REVERSE_LANDSCAPE turns 180 degrees without
                // a swap, and the portrait requests turn 270 or 90 degrees with the offsets
                // swapped. A square container ends up here because width < height is false.
                when (orientation) {
                    B_2.UNSPECIFIED, B_2.SENSOR, B_2.LANDSCAPE -> g_2(null, left, top, right, bottom)
                    B_2.PORTRAIT -> g_2(270.0f, top, left, bottom, right)
                    B_2.REVERSE_PORTRAIT -> g_2(90.0f, top, left, bottom, right)
                    B_2.REVERSE_LANDSCAPE -> g_2(180.0f, left, top, right, bottom)
                    else -> throw e_2()
                }
            }
        }
        val modifier = W.m_2.k
        // viewport.a, which is the rotation or null, drives rotationModifier. That modifier is
        // used for playerLayout, for the box's fill modifier and for the overlay call m4.a_2.b.
        val rotationModifier = com.belvonor.ui.modifier.a_2.a(viewport.a)
        val playerLayout = A1.p_2(hostState, overlayState, viewport, rotationModifier)
        composer.Y(5004770)
        // The key handler F3.m_2 is rebuilt whenever composer.g reports that uiState changed, so
        // it always holds the current holder.
        val stateChanged = composer.g(uiState)
        var keyHandlerCache = composer.M()
        if (stateChanged || keyHandlerCache == empty) {
            keyHandlerCache = F3.m_2(1, uiState)
            composer.i0(keyHandlerCache)
        }
        val keyHandler = keyHandlerCache as j4.c_2
        composer.q(false)
        val keyModifier = androidx.compose.ui.input.key.a_2.b(modifier, keyHandler)
        // Every layout node here follows the same sequence. composer.b0() starts it; if composer.O
        // is true, composer.l receives v0.i_2.b, otherwise l0() is called. Measure policy, locals
        // and modifier are then written with b_2.u. The composite key is written only when O is
        // true or the value read by M() differs from the key. Each sequence is matched by a later
        // composer.q(true).
        val columnPolicy = r_2.a(u.h_2.c, W.c_2.w, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = W.a_2.d(composer, keyModifier)
        val nodeFactory = v0.i_2.b
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        val setMeasurePolicy = v0.i_2.e
        b_2.u(composer, setMeasurePolicy, columnPolicy)
        val setLocals = v0.i_2.d
        b_2.u(composer, setLocals, columnLocals)
        val setCompositeKey = v0.i_2.f
        if (composer.O || !k4.j_2.a(composer.M(), columnKey)) {
            A.a_2.M(columnKey, composer, columnKey, setCompositeKey)
        }
        val setModifier = v0.i_2.c
        b_2.u(composer, setModifier, columnModifier)
        // The box fills its parent through c_2.c combined with rotationModifier. It is then inset
        // by viewport.b, c, d and e in that order, which puts the orientation-dependent start,
        // top, end and bottom offsets chosen above into effect.
        val fillModifier = androidx.compose.foundation.layout.c_2.c.n(rotationModifier)
        val padStart = viewport.b
        val padTop = viewport.c
        val padBottom = viewport.e
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(fillModifier, padStart, padTop, viewport.d, padBottom)
        val boxPolicy = n_2.d(W.c_2.k, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxModifier = W.a_2.d(composer, paddedModifier)
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        b_2.u(composer, setMeasurePolicy, boxPolicy)
        b_2.u(composer, setLocals, boxLocals)
        if (composer.O || !k4.j_2.a(composer.M(), boxKey)) {
            A.a_2.M(boxKey, composer, boxKey, setCompositeKey)
        }
        b_2.u(composer, setModifier, boxModifier)
        // Inside the box, P4.h_2.i draws navController with playerLayout, m4.a_2.b draws the
        // overlay and H.U_2.e draws the host state. The two composer.q(true) calls that follow end
        // the box and then the column.
        P4.h_2.i(navController, playerLayout, composer, 0)
        m4.a_2.b(overlayState, rotationModifier, composer, 0)
        H.U_2.e(hostState, null, G3.c_2.c, composer, 390)
        composer.q(true)
        composer.q(true)
    }
    // When a scope exists, its d receives a G3.e_2 built from changed and the resolved
    // screenViewModel, not from the viewModel parameter.
    val scope = composer.u()
    if (scope != null) {
        scope.d = G3.e_2(changed, 0, screenViewModel)
    }
}

/**
 * Gives content a child registry tied to a key held by an H2.a_2 view model. That registry is
 * restored from the map stateHolder keeps under the same key.
 */
fun SavedStateKeyed(stateHolder: f_2, content: d_2, composer: p_2, changed: Int) {
    composer.a0(832919318)
    val dirty = (if (composer.i(stateHolder)) 4 else 2) or changed or (if (composer.i(content)) 32 else 16)
    // 0x13 keeps the bits 1, 2 and 16, and 18 means both composer.i checks were false (giving 2
    // and 16) while bit 1 of changed is clear. A changed stateHolder contributes 4 instead of 2,
    // so the masked value drops to 16 and the body runs.
    if ((dirty and 0x13) == 18 && composer.C()) {
        composer.S()
    } else {
        // The initializer G2.a_2(6) is created once and reused. It is registered for H2.a_2 in an
        // L2.A_2, and t0.N_2.b receives that registration together with the owner's extras, or
        // t1.a_2.b when the owner is not an androidx.lifecycle.k_2.
        var initializerCache = composer.M()
        val empty = K.k_2.a
        if (initializerCache == empty) {
            initializerCache = G2.a_2(6)
            composer.i0(initializerCache)
        }
        val initializer = initializerCache as j4.c_2
        val owner = u1.a_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val modelClass = k4.v_2.a(H2.a_2::class.java)
        val initializers = L2.A_2(2)
        initializers.a(k4.v_2.a(H2.a_2::class.java), initializer)
        val keyViewModel = t0.N_2.b(owner, modelClass, initializers.c(), if (owner is androidx.lifecycle.k_2) owner.e() else t1.a_2.b) as H2.a_2
        // Every pass wraps stateHolder in a fresh WeakReference inside an A.i_2 and assigns it to
        // keyViewModel.d. The view model therefore always points at the current holder without
        // keeping it strongly reachable.
        val holderRef = A.i_2()
        holderRef.k = WeakReference(stateHolder)
        keyViewModel.d = holderRef
        // The dirty shl 6 part lands outside 0x70, so the later contentDirty and 0x70 equals dirty
        // and 0x70. Example: content unchanged gives 16, so b_2.a receives 16 or 8 = 24.
        val contentDirty = (dirty shl 6 and 0x380) or (dirty and 0x70)
        composer.Y(-1198538093)
        val inserting = composer.O
        val key = keyViewModel.c
        // The composer must meet four conditions before it enters group 207 with key as its data:
        // it is not inserting, the group at F has key 207, that group's stored data differs from
        // key, and y is still negative. Then composer.y records F.g and composer.x is set. The
        // check after the body resets y to -1 and x to false once F.i reaches the recorded
        // position.
        if (!inserting && composer.F.f() == 207 && !k4.j_2.a(composer.F.e(), key) && composer.y < 0) {
            composer.y = composer.F.g
            composer.x = true
        }
        composer.T(207, 0, null, key)
        var registryCache = composer.M()
        // The registry is built once for the key group. The key must pass stateHolder.d's check or
        // IllegalArgumentException is thrown. The map stateHolder.a holds under that key, cast to
        // a nullable Map, then seeds T.j_2 together with the same check.
        if (registryCache == empty) {
            val canBeSaved: h0_2 = stateHolder.d
            if (!(canBeSaved.a(key) as Boolean)) {
                throw IllegalArgumentException("Type of the key $key is not supported. On Android you can only use types which can be stored inside the Bundle.")
            }
            val restored = stateHolder.a.get(key) as Map<*, *>?
            val localRegistry = T.k_2.a
            val registry = T.j_2(restored, canBeSaved)
            composer.i0(registry)
            registryCache = registry
        }
        val childRegistry = registryCache as T.i_2
        // content receives childRegistry through the provider made by T.k_2.a.a, with contentDirty
        // and 0x70 or 8 as its flags.
        b_2.a(T.k_2.a.a(childRegistry), content, composer, contentDirty and 0x70 or 8)
        val unit = o_2.a
        // The C.z_2 built from stateHolder, key and childRegistry is rebuilt when composer.i
        // reports a change in any of the three. It is passed to b_2.c with o_2.a as the fixed key.
        val disposeChanged = composer.i(stateHolder) or composer.i(key) or composer.i(childRegistry)
        var disposeCache = composer.M()
        if (disposeChanged || disposeCache == empty) {
            disposeCache = C.z_2(stateHolder, key, childRegistry, 5)
            composer.i0(disposeCache)
        }
        b_2.c(unit, disposeCache as j4.c_2, composer)
        if (composer.x && composer.F.i == composer.y) {
            composer.y = -1
            composer.x = false
        }
        composer.q(false)
        composer.q(false)
    }
    val scope = composer.u()
    if (scope != null) {
        // A scope receives an H2.m_2 built from changed, 1 and the two original arguments.
        scope.d = H2.m_2(changed, 1, stateHolder, content)
    }
}

/**
 * Lays out name and value side by side in one row, both at size 16 and in the shared font family.
 * The name uses L3.a_2.i and K0.x_2.o; the value uses d0.o_2.d and K0.x_2.q.
 */
fun KeyValueRow(name: String, value: String, composer: p_2, changed: Int) {
    composer.a0(-447104920)
    // name and value are compared with composer.g rather than composer.i. The mask 0x13 and the
    // value 18 work as in SavedStateKeyed.
    val dirty = changed or (if (composer.g(name)) 4 else 2) or (if (composer.g(value)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.C()) {
        composer.S()
    } else {
        val modifier = W.m_2.k
        val rowPolicy = u.N_2.a(u.h_2.a, W.c_2.t, composer, 0)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowModifier = W.a_2.d(composer, modifier)
        val nodeFactory = v0.i_2.b
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        b_2.u(composer, v0.i_2.e, rowPolicy)
        b_2.u(composer, v0.i_2.d, rowLocals)
        val setCompositeKey = v0.i_2.f
        if (composer.O || !k4.j_2.a(composer.M(), rowKey)) {
            A.a_2.M(rowKey, composer, rowKey, setCompositeKey)
        }
        b_2.u(composer, v0.i_2.c, rowModifier)
        val nameColor = L3.a_2.i
        val nameSize = N3.y_2.K(16)
        val fontFamily = L3.c_2.a
        val nameWeight = K0.x_2.o
        // name's flags pass as dirty and 0xe. value's flags are shifted right by 3, so its 16 or
        // 32 become 2 or 4 in the same low slot; for example, 32 shr 3 = 4. Both calls OR in the
        // same fixed 0x1b0d80.
        F0_2.b(name, l.H_2.H(), nameColor, nameSize, nameWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty and 0xe or 0x1b0d80, 130960)
        val valueColor = d0.o_2.d
        val valueSize = N3.y_2.K(16)
        val valueWeight = K0.x_2.q
        F0_2.b(value, l.H_2.H(), valueColor, valueSize, valueWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty shr 3 and 0xe or 0x1b0d80, 130960)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = H2.m_2(changed, 3, name, value)
    }
}

/**
 * Resolves a P1_2 view model, unwraps its state, binds three of its methods as callbacks and
 * forwards everything to SystemInfoContent.
 */
fun SystemInfoRoute(navController: G2.y_2, playerLayout: A1.p_2, close: j4.a_2, viewModel: P1_2, additionalInfo: List<*>, composer: p_2, changed: Int) {
    composer.a0(380031046)
    // The flag slots are navController 2/4, playerLayout 16/32, close 128/256, viewModel always
    // 0x400 and additionalInfo 8192/16384. 0x2493 keeps the bits 1, 2, 16, 128, 1024 and 8192, and
    // 9362 is their sum without bit 1. The test therefore holds only when no composer.i check
    // found a change and bit 1 of changed is clear.
    val dirty = changed or (if (composer.i(navController)) 4 else 2) or (if (composer.i(playerLayout)) 32 else 16) or (if (composer.i(close)) 256 else 128) or 0x400 or (if (composer.i(additionalInfo)) 16384 else 8192)
    val systemInfoViewModel: P1_2
    if ((dirty and 0x2493) == 9362 && composer.C()) {
        composer.S()
        systemInfoViewModel = viewModel
    } else {
        composer.U()
        val callDirty: Int
        // Fetching follows the same owner, factory and extras rules as ViewModelScreen. Both
        // branches clear the viewModel slot 0x1c00 from the flags, because the view model itself
        // is not forwarded to SystemInfoContent.
        if ((changed and 1) == 0 || composer.A()) {
            composer.Z(1890788296)
            val owner = u1.a_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = N3.y_2.r(owner, composer)
            composer.Z(1729797275)
            val extras: t1.b_2 = if (owner is androidx.lifecycle.k_2) owner.e() else t1.a_2.b
            val created: N_2 = t0.N_2.e(P1_2::class.java, owner, factory, extras, composer)
            composer.q(false)
            composer.q(false)
            systemInfoViewModel = created as P1_2
            callDirty = dirty and 0x1c00.inv()
        } else {
            composer.S()
            callDirty = dirty and 0x1c00.inv()
            systemInfoViewModel = viewModel
        }
        composer.r()
        // The holder from systemInfoViewModel.h is unwrapped right away and cast to K1_2, so
        // SystemInfoContent receives the value rather than the holder.
        val uiState = b_2.j(systemInfoViewModel.h, composer).value as K1_2
        composer.Y(5004770)
        val resetChanged = composer.i(systemInfoViewModel)
        var resetCache = composer.M()
        val empty = K.k_2.a
        // Each of the three callbacks is a reference to a named P1_2 method (reset, exit or
        // onAnalyticsEvent) bound to systemInfoViewModel. Each is rebuilt only when composer.i
        // reports that the view model changed.
        if (resetChanged || resetCache == empty) {
            resetCache = E1_2(0, systemInfoViewModel, P1_2::class.java, "reset", "reset()V", 0, 0)
            composer.i0(resetCache)
        }
        val resetRef = resetCache as k4.h_2
        composer.q(false)
        val reset = resetRef as j4.a_2
        composer.Y(5004770)
        val exitChanged = composer.i(systemInfoViewModel)
        var exitCache = composer.M()
        if (exitChanged || exitCache == empty) {
            exitCache = E1_2(0, systemInfoViewModel, P1_2::class.java, "exit", "exit()V", 0, 1)
            composer.i0(exitCache)
        }
        val exitRef = exitCache as k4.h_2
        composer.q(false)
        val exit = exitRef as j4.a_2
        composer.Y(5004770)
        val analyticsChanged = composer.i(systemInfoViewModel)
        var analyticsCache = composer.M()
        if (analyticsChanged || analyticsCache == empty) {
            analyticsCache = L0_2(1, systemInfoViewModel, P1_2::class.java, "onAnalyticsEvent", "onAnalyticsEvent(Lcom/belvonor/ui/component/SystemInfoAnalyticsEvent;)V", 0, 4)
            composer.i0(analyticsCache)
        }
        val analyticsRef = analyticsCache as k4.h_2
        composer.q(false)
        // The flags are remapped to SystemInfoContent's slots. The bits in 0x7e stay in place.
        // additionalInfo's 8192/16384 shift right by 6 to 128/256, and close's 128/256 shift left
        // by 12 to 524288/1048576. uiState, reset, exit and the analytics callback get empty
        // slots, so SystemInfoContent checks them itself.
        SystemInfoContent(navController, playerLayout, additionalInfo, uiState, reset, exit, close, analyticsRef as j4.c_2, composer, (callDirty and 0x7e) or (callDirty shr 6 and 0x380) or (callDirty shl 12 and 0x380000))
    }
    val scope = composer.u()
    if (scope != null) {
        // Like ViewModelScreen, the scope keeps the resolved systemInfoViewModel rather than the
        // viewModel parameter, together with the original changed.
        scope.d = D1_2(navController, playerLayout, close, systemInfoViewModel, additionalInfo, changed)
    }
}

/**
 * Draws a full-screen panel with a title, a scrollable list of key-value sections with a
 * scrollbar, and a row of three buttons. The middle button only opens a confirmation dialog; reset
 * is reached only through that dialog's confirm content.
 */
fun SystemInfoContent(
    navController: G2.y_2,
    playerLayout: A1.p_2,
    additionalInfo: List<*>,
    uiState: K1_2,
    reset: j4.a_2,
    exit: j4.a_2,
    close: j4.a_2,
    onAnalyticsEvent: j4.c_2,
    composer: p_2,
    changed: Int
) {
    composer.a0(-1168858058)
    // Each parameter owns a two-bit slot. When the caller left a slot empty, composer.i fills it:
    // the upper bit if the value changed, the lower bit if not. Example: with changed = 0 and only
    // uiState changed, uiState contributes 2048 and every other slot its lower bit.
    var dirty = if ((changed and 6) == 0) changed or (if (composer.i(navController)) 4 else 2) else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.i(playerLayout)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.i(additionalInfo)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.i(uiState)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.i(reset)) 16384 else 8192)
    if ((0x30000 and changed) == 0) dirty = dirty or (if (composer.i(exit)) 131072 else 65536)
    if ((0x180000 and changed) == 0) dirty = dirty or (if (composer.i(close)) 1048576 else 524288)
    val allDirty = if ((0xc00000 and changed) == 0) dirty or (if (composer.i(onAnalyticsEvent)) 8388608 else 4194304) else dirty
    // 0x492493 covers bit 1 plus the lower bit of each of the eight slots, and 4793490 is the sum
    // of those lower bits. composer.S() is therefore used only when every slot reports unchanged,
    // bit 1 is clear and composer.C() is true.
    if ((allDirty and 0x492493) == 4793490 && composer.C()) {
        composer.S()
    } else {
        // sections is built by W3.n_2.A0 from the list made of additionalInfo and from uiState.a.
        // It is later iterated as a list of lists of V3.h_2 pairs.
        val sections = W3.n_2.A0(N3.w_2.P(additionalInfo), uiState.a)
        var scopeCache = composer.M()
        val empty = K.k_2.a
        // The scope from b_2.k is created once and kept. The list's key handler J1_2 uses it.
        if (scopeCache == empty) {
            scopeCache = b_2.k(composer)
            composer.i0(scopeCache)
        }
        val coroutineScope = scopeCache as u4.y_2
        composer.Y(1849434622)
        // contentFocused starts false and is updated by H3.e_2 when the scroll content's focus
        // changes. scrollbarColor is derived from it through A0_2, and the key handler reads it as
        // well.
        var focusedCache = composer.M()
        if (focusedCache == empty) {
            focusedCache = b_2.q(false)
            composer.i0(focusedCache)
        }
        val contentFocused = focusedCache as Z_2
        composer.q(false)
        val focusManager = composer.k(r0_2.i) as b0.i_2
        composer.Y(1849434622)
        var requesterCache = composer.M()
        if (requesterCache == empty) {
            requesterCache = b0.q_2()
            composer.i0(requesterCache)
        }
        val buttonFocusRequester = requesterCache as b0.q_2
        var scrollbarColorCache = A.a_2.C(composer, false, 1849434622)
        if (scrollbarColorCache == empty) {
            scrollbarColorCache = b_2.m(A0_2(contentFocused, 2))
            composer.i0(scrollbarColorCache)
        }
        val scrollbarColor = scrollbarColorCache as T0_2
        var viewportCache = A.a_2.C(composer, false, 1849434622)
        if (viewportCache == empty) {
            // viewportHeight and contentHeight both start at 0. The P_2 callbacks attached to the
            // list container and to the scroll content fill them. Both heights, together with
            // scrollState and the derived color, feed the scrollbar call n0.c_2.a.
            viewportCache = e0_2(0)
            composer.i0(viewportCache)
        }
        val viewportHeight = viewportCache as e0_2
        var contentCache = A.a_2.C(composer, false, 1849434622)
        if (contentCache == empty) {
            contentCache = e0_2(0)
            composer.i0(contentCache)
        }
        val contentHeight = contentCache as e0_2
        composer.q(false)
        val scrollState = androidx.compose.foundation.a_2.g(composer)
        composer.Y(1849434622)
        var dialogCache = composer.M()
        // showDialog starts false. The middle button's H3.U_2 callback and the dialog's dismiss
        // paths share this same state object.
        if (dialogCache == empty) {
            dialogCache = b_2.q(false)
            composer.i0(dialogCache)
        }
        val showDialog = dialogCache as Z_2
        composer.q(false)
        composer.Y(2008872026)
        if (showDialog.value as Boolean) {
            composer.Y(-1633490746)
            // The dismiss callback is rebuilt when the analytics slot, masked with 0x1c00000,
            // equals 8388608, the value set when composer.i found that onAnalyticsEvent changed.
            val analyticsChanged = (allDirty and 0x1c00000) == 8388608
            var dismissCache = composer.M()
            if (analyticsChanged || dismissCache == empty) {
                dismissCache = H3.U_2(onAnalyticsEvent, showDialog, 1)
                composer.i0(dismissCache)
            }
            val onDismiss = dismissCache as j4.a_2
            composer.q(false)
            // The confirm content G1_2 is the only place that receives reset, together with
            // onAnalyticsEvent, close and navController. The dismiss content receives only
            // onAnalyticsEvent and showDialog.
            val confirmButton = S.j_2.e(808796867, G1_2(onAnalyticsEvent, reset, close, navController), composer)
            val dismissButton = S.j_2.e(-505033019, H2.p_2(5, onAnalyticsEvent, showDialog), composer)
            val dialogTitle = n0_2.c
            val dialogText = n0_2.d
            H.U_2.a(onDismiss, confirmButton, playerLayout.o as W.p_2, dismissButton, dialogTitle, dialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 16272)
        }
        composer.q(false)
        // panelSize comes from P4.h_2.j0 with 533, 556 and playerLayout.n cast to g_2. The two
        // values read from it by S0.h_2.b and S0.h_2.a go to c_2.n and c_2.h to size the inner
        // panel.
        val panelSize = P4.h_2.j0(533, 556, playerLayout.n as g_2, composer)
        val modifier = W.m_2.k
        val fullScreen = androidx.compose.foundation.layout.c_2.p(modifier)
        val backgroundColor = d0.o_2.g
        val rectangleShape = d0.k_2.a
        val background = androidx.compose.foundation.a_2.b(fullScreen, backgroundColor, rectangleShape)
        val centerArrangement = u.h_2.e
        val centerAlignment = W.c_2.x
        val outerPolicy = r_2.a(centerArrangement, centerAlignment, composer, 54)
        val outerKey = composer.P
        val outerLocals = composer.m()
        val outerModifier = W.a_2.d(composer, background)
        val nodeFactory = v0.i_2.b
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        val setMeasurePolicy = v0.i_2.e
        b_2.u(composer, setMeasurePolicy, outerPolicy)
        val setLocals = v0.i_2.d
        b_2.u(composer, setLocals, outerLocals)
        val setCompositeKey = v0.i_2.f
        if (composer.O || !k4.j_2.a(composer.M(), outerKey)) {
            A.a_2.M(outerKey, composer, outerKey, setCompositeKey)
        }
        val setModifier = v0.i_2.c
        b_2.u(composer, setModifier, outerModifier)
        val sizedModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(modifier, S0.h_2.b(panelSize)), 0.0f, S0.h_2.a(panelSize), 1)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val panelModifier = sizedModifier.n(fillMaxSize)
        val panelPolicy = r_2.a(centerArrangement, centerAlignment, composer, 54)
        val panelKey = composer.P
        val panelLocals = composer.m()
        val panelNodeModifier = W.a_2.d(composer, panelModifier)
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        b_2.u(composer, setMeasurePolicy, panelPolicy)
        b_2.u(composer, setLocals, panelLocals)
        if (composer.O || !k4.j_2.a(composer.M(), panelKey)) {
            A.a_2.M(panelKey, composer, panelKey, setCompositeKey)
        }
        b_2.u(composer, setModifier, panelNodeModifier)
        val headerBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), backgroundColor, rectangleShape)
        val startArrangement = u.h_2.a
        val topAlignment = W.c_2.t
        val headerPolicy = u.N_2.a(startArrangement, topAlignment, composer, 0)
        val headerKey = composer.P
        val headerLocals = composer.m()
        val headerNodeModifier = W.a_2.d(composer, headerBackground)
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        b_2.u(composer, setMeasurePolicy, headerPolicy)
        b_2.u(composer, setLocals, headerLocals)
        if (composer.O || !k4.j_2.a(composer.M(), headerKey)) {
            A.a_2.M(headerKey, composer, headerKey, setCompositeKey)
        }
        b_2.u(composer, setModifier, headerNodeModifier)
        val title = x1.c_2.g0(2131493029, composer)
        // The title text comes from x1.c_2.g0, fills the header width and is sized through B0_2.a
        // of L3.c_2.b(N3.y_2.K(64)).
        val titleSizing = B0_2.a(L3.c_2.b(N3.y_2.K(64), composer))
        val titleModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
        val titleColor = d0.o_2.d
        val fontFamily = L3.c_2.a
        val fontWeight = K0.x_2.q
        m0_2.b(title, titleModifier, M_2(titleColor, 0L, fontWeight, fontFamily, 0L, 3, 0, 0L, 16744410), 0, false, 1, 0, titleSizing, composer, 1572912, 440)
        composer.q(true)
        val spacing = 16f
        // The list area is offset from the header by spacing, bounded by 420f through c_2.h and
        // filled. It is then given weight 1 inside the panel column through LayoutWeightElement.
        val listModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, L3.c_2.a(spacing, composer), 0.0f, 0.0f, 13), 0.0f, 420f, 1).n(fillMaxSize)
        val weight = 1.0
        if (!(weight > 0.0)) v.a_2.a("invalid weight; must be greater than zero")
        val weightedList = listModifier.n(LayoutWeightElement(O.k_2.s(1.0f, Float.MAX_VALUE), true))
        val gradientStart = L3.a_2.l
        val startColor = d0.o_2(gradientStart)
        val gradientEnd = L3.a_2.m
        val gradientColors = N3.w_2.Q(arrayOf(startColor, d0.o_2(gradientEnd)))
        // The gradient's start offset packs two 0.0f bit patterns into one Long, which gives 0L.
        // Its end offset packs Float.POSITIVE_INFINITY into both halves. The two colors come from
        // L3.a_2.l and L3.a_2.m.
        val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
        val zeroBitsLow = java.lang.Float.floatToRawIntBits(0.0f)
        val infiniteOffset = (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL)
        // The gradient background uses shape x.e_2.a(spacing). After it, a_2.i applies 48f and
        // 72f, each converted through L3.c_2.a.
        val listBackground = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(weightedList, d0.x_2((zeroBits shl 32) or (zeroBitsLow.toLong() and 0xffffffffL), infiniteOffset, gradientColors), x.e_2.a(spacing), 4), L3.c_2.a(48f, composer), L3.c_2.a(72f, composer))
        composer.Y(5004770)
        var viewportSizeCache = composer.M()
        if (viewportSizeCache == empty) {
            viewportSizeCache = P_2(viewportHeight, 5)
            composer.i0(viewportSizeCache)
        }
        val onViewportSized = viewportSizeCache as j4.c_2
        composer.q(false)
        val measuredList = androidx.compose.ui.layout.a_2.d(listBackground, onViewportSized)
        val listPolicy = u.N_2.a(startArrangement, topAlignment, composer, 0)
        val listKey = composer.P
        val listLocals = composer.m()
        val listNodeModifier = W.a_2.d(composer, measuredList)
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        b_2.u(composer, setMeasurePolicy, listPolicy)
        b_2.u(composer, setLocals, listLocals)
        if (composer.O || !k4.j_2.a(composer.M(), listKey)) {
            A.a_2.M(listKey, composer, listKey, setCompositeKey)
        }
        b_2.u(composer, setModifier, listNodeModifier)
        if (!(weight > 0.0)) v.a_2.a("invalid weight; must be greater than zero")
        // The scroll content takes weight 1 inside the list row and is bound to scrollState. Its
        // own size goes to contentHeight, while the container's size goes to viewportHeight.
        val scrollModifier = androidx.compose.foundation.a_2.h(LayoutWeightElement(O.k_2.s(1.0f, Float.MAX_VALUE), true), scrollState)
        composer.Y(5004770)
        var contentSizeCache = composer.M()
        if (contentSizeCache == empty) {
            contentSizeCache = P_2(contentHeight, 6)
            composer.i0(contentSizeCache)
        }
        val onContentSized = contentSizeCache as j4.c_2
        composer.q(false)
        val measuredContent = androidx.compose.ui.layout.a_2.d(scrollModifier, onContentSized)
        composer.Y(5004770)
        var focusChangeCache = composer.M()
        if (focusChangeCache == empty) {
            focusChangeCache = H3.e_2(contentFocused, 2)
            composer.i0(focusChangeCache)
        }
        val onFocusChanged = focusChangeCache as j4.c_2
        composer.q(false)
        // The wrapping order, from the inside out, is: size callback, focus-change callback,
        // buttonFocusRequester, a_2.e with null and 3, and finally the key handler.
        val focusableContent = androidx.compose.foundation.a_2.e(androidx.compose.ui.focus.a_2.a(androidx.compose.ui.focus.a_2.b(measuredContent, onFocusChanged), buttonFocusRequester), null, 3)
        composer.Y(-1224400529)
        // J1_2 holds contentFocused, the scope, scrollState and focusManager. It is rebuilt when
        // any of the last three changes; contentFocused is the same state object on every pass.
        val keyHandlerChanged = composer.i(coroutineScope) or composer.g(scrollState) or composer.i(focusManager)
        var keyCache = composer.M()
        if (keyHandlerChanged || keyCache == empty) {
            keyCache = J1_2(contentFocused, coroutineScope, scrollState, focusManager, 0)
            composer.i0(keyCache)
        }
        val onKey = keyCache as j4.c_2
        composer.q(false)
        val keyContent = androidx.compose.ui.input.key.a_2.a(focusableContent, onKey)
        val contentPolicy = r_2.a(u.h_2.c, W.c_2.w, composer, 0)
        val contentKey = composer.P
        val contentLocals = composer.m()
        val contentNodeModifier = W.a_2.d(composer, keyContent)
        composer.b0()
        if (composer.O) composer.l(nodeFactory) else composer.l0()
        b_2.u(composer, setMeasurePolicy, contentPolicy)
        b_2.u(composer, setLocals, contentLocals)
        if (composer.O || !k4.j_2.a(composer.M(), contentKey)) {
            A.a_2.M(contentKey, composer, contentKey, setCompositeKey)
        }
        b_2.u(composer, setModifier, contentNodeModifier)
        composer.Y(-1511138195)
        @Suppress("UNCHECKED_CAST")
        for (section in sections as ArrayList<List<*>>) {
            composer.Y(-1511136698)
            var index = 0
            for (item in section) {
                val nextIndex = index + 1
                if (index < 0) N3.w_2.f0()
                val pair = item as V3.h_2
                KeyValueRow(pair.k as String, pair.l as String, composer, 0)
                composer.Y(-1511132849)
                // Divider after the last entry of each section.
                if (index == N3.w_2.E(section)) {
                    val dividerColor = L3.a_2.e
                    H.U_2.d(androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, L3.c_2.a(spacing, composer), 1), 1f, dividerColor, composer, 432)
                }
                composer.q(false)
                index = nextIndex
            }
            composer.q(false)
        }
        composer.q(false)
        composer.q(true)
        // The scrollbar is drawn after the scroll content's node ends but still inside the list
        // row, with the current color unwrapped as d0.o_2.a.
        n0.c_2.a(
            contentHeight, viewportHeight, scrollState,
            (scrollbarColor.value as d0.o_2).a,
            composer, 54
        )
        composer.q(true)
        val defaultArrangement = u.h_2.a
        // Buttons are spaced by 8f through u.h_2.g. The row's key handler y0_2 holds
        // buttonFocusRequester, the requester attached to the scroll content, and it is rebuilt
        // when focusManager changes.
        val buttonArrangement = u.h_2.g(L3.c_2.a(8f, composer))
        val buttonRowBase = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, L3.c_2.a(spacing, composer), 1), 1.0f)
        composer.Y(-1633490746)
        val focusManagerChanged = composer.i(focusManager)
        var rowKeyCache = composer.M()
        if (focusManagerChanged || rowKeyCache == empty) {
            rowKeyCache = y0_2(1, buttonFocusRequester, focusManager)
            composer.i0(rowKeyCache)
        }
        val onRowKey = rowKeyCache as j4.c_2
        composer.q(false)
        val buttonRowModifier = androidx.compose.ui.input.key.a_2.a(buttonRowBase, onRowKey)
        val rowPolicy = u.N_2.a(buttonArrangement, topAlignment, composer, 0)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowNodeModifier = W.a_2.d(composer, buttonRowModifier)
        val rowNodeFactory = v0.i_2.b
        composer.b0()
        if (composer.O) composer.l(rowNodeFactory) else composer.l0()
        b_2.u(composer, v0.i_2.e, rowPolicy)
        b_2.u(composer, v0.i_2.d, rowLocals)
        val rowSetCompositeKey = v0.i_2.f
        if (composer.O || !k4.j_2.a(composer.M(), rowKey)) {
            A.a_2.M(rowKey, composer, rowKey, rowSetCompositeKey)
        }
        b_2.u(composer, v0.i_2.c, rowNodeModifier)
        composer.Y(1849434622)
        val closeSourceCache = composer.M()
        val closeInteractions = (if (closeSourceCache == empty) l.H_2.y(composer) else closeSourceCache) as l_2
        val resetSourceCache = A.a_2.C(composer, false, 1849434622)
        val resetInteractions = (if (resetSourceCache == empty) l.H_2.y(composer) else resetSourceCache) as l_2
        val exitSourceCache = A.a_2.C(composer, false, 1849434622)
        val exitInteractions = (if (exitSourceCache == empty) l.H_2.y(composer) else exitSourceCache) as l_2
        composer.q(false)
        // Each button has its own interaction source. The focus state from v_2.n and the hover
        // state from N3.w_2.u of that source pick the button's colors.
        val closeFocused = v_2.n(closeInteractions, composer, 6)
        val closeHovered = N3.w_2.u(closeInteractions, composer, 6)
        val resetFocused = v_2.n(resetInteractions, composer, 6)
        val resetHovered = N3.w_2.u(resetInteractions, composer, 6)
        val exitFocused = v_2.n(exitInteractions, composer, 6)
        val exitHovered = N3.w_2.u(exitInteractions, composer, 6)
        val noPadding = 0f
        val closePadding = u.J_2(noPadding, noPadding, noPadding, noPadding)
        val defaultPadding = H.m_2.a
        // A button uses L3.a_2.a while it is focused or hovered, and L3.a_2.b only when neither
        // holds. The choice is made again on each pass from the collected states.
        val closeColors = H.m_2.a(
            if (!(closeFocused.value as Boolean) && !(closeHovered.value as Boolean)) L3.a_2.b else L3.a_2.a,
            0L, composer, 14
        )
        val closeShape = x.e_2.a(spacing)
        val baseModifier = l.H_2.H()
        // The first and last buttons are 149f wide and the middle one 218f; all three are 53f
        // high, with zero content padding and shape x.e_2.a(spacing).
        val sideWidth = 149f
        val closeWidth = androidx.compose.foundation.layout.c_2.n(baseModifier, sideWidth)
        val buttonHeight = 53f
        val closeModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.h(closeWidth, 0.0f, buttonHeight, 1), 1.0f)
        composer.Y(-1633490746)
        val analyticsDirty = allDirty and 0x1c00000
        // The first button's handler is rebuilt when either onAnalyticsEvent or close was found
        // changed, meaning 8388608 in the analytics slot or 1048576 in close's 0x380000 slot.
        val closeChanged = (analyticsDirty == 8388608) or ((allDirty and 0x380000) == 1048576)
        var closeClickCache = composer.M()
        if (closeChanged || closeClickCache == empty) {
            closeClickCache = H3.T_2(onAnalyticsEvent, close, 2)
            composer.i0(closeClickCache)
        }
        val onCloseClick = closeClickCache as j4.a_2
        composer.q(false)
        H.U_2.b(
            onCloseClick, closeModifier, false, closeShape, closeColors, null, null, closePadding, closeInteractions,
            S.j_2.e(1409738878, H3.Z_2(closeFocused, closeHovered, 7), composer), composer, 918552576, 100
        )
        val resetPadding = u.J_2(noPadding, noPadding, noPadding, noPadding)
        val resetColors = H.m_2.a(
            if (!(resetFocused.value as Boolean) && !(resetHovered.value as Boolean)) L3.a_2.b else L3.a_2.a,
            0L, composer, 14
        )
        val resetShape = x.e_2.a(spacing)
        val resetModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(l.H_2.H(), 218f), 0.0f, buttonHeight, 1).n(androidx.compose.foundation.layout.c_2.c)
        composer.Y(-1633490746)
        val resetChanged = analyticsDirty == 8388608
        var resetClickCache = composer.M()
        if (resetChanged || resetClickCache == empty) {
            // The middle button only opens the dialog through H3.U_2(onAnalyticsEvent, showDialog,
            // 2); nothing in this row calls reset directly.
            resetClickCache = H3.U_2(onAnalyticsEvent, showDialog, 2)
            composer.i0(resetClickCache)
        }
        val onResetClick = resetClickCache as j4.a_2
        composer.q(false)
        H.U_2.b(
            onResetClick, resetModifier, false, resetShape, resetColors, null, null, resetPadding, resetInteractions,
            S.j_2.e(1826035303, H3.Z_2(resetFocused, resetHovered, 8), composer), composer, 918552576, 100
        )
        val exitPadding = u.J_2(noPadding, noPadding, noPadding, noPadding)
        val exitColors = H.m_2.a(
            if (!(exitFocused.value as Boolean) && !(exitHovered.value as Boolean)) L3.a_2.b else L3.a_2.a,
            0L, composer, 14
        )
        val exitShape = x.e_2.a(spacing)
        val exitModifier = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(l.H_2.H(), sideWidth), 0.0f, buttonHeight, 1),
            1.0f
        )
        composer.Y(-1633490746)
        // 0x70000 covers exit's slot, and 131072 there means composer.i found that exit changed.
        val exitChanged = (analyticsDirty == 8388608) or ((allDirty and 0x70000) == 131072)
        var exitClickCache = composer.M()
        if (exitChanged || exitClickCache == empty) {
            exitClickCache = H3.T_2(onAnalyticsEvent, exit, 3)
            composer.i0(exitClickCache)
        }
        val onExitClick = exitClickCache as j4.a_2
        composer.q(false)
        H.U_2.b(
            onExitClick, exitModifier, false, exitShape, exitColors, null, null, exitPadding, exitInteractions,
            S.j_2.e(-1612281850, H3.Z_2(exitFocused, exitHovered, 9), composer), composer, 918552576, 100
        )
        composer.q(true)
        composer.q(true)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        // D_2 captures all eight parameters and the original changed, not the flags computed
        // above.
        scope.d = D_2(navController, playerLayout, additionalInfo, uiState, reset, exit, close, onAnalyticsEvent, changed)
    }
}

/**
 * A builder that is non-null with a non-zero m comes first: the result is W3.n_2.I0 of
 * builder.f(). Otherwise a range whose packed value fails L_2.c becomes a single G0.e_2 from L_2.f
 * to L_2.e, styled with R0.l_2.c. Every other case returns W3.t_2.k.
 */
fun buildAnnotatedRanges(range: L_2?, builder: M.e_2?): List<*> {
    if (builder != null && builder.m != 0) {
        return W3.n_2.I0(builder.f())
    }
    if (range != null) {
        val packed = range.a
        if (!L_2.c(packed)) {
            val style = G0.D_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, R0.l_2.c, null, 61439)
            val start = L_2.f(packed)
            val end = L_2.e(packed)
            return N3.w_2.P(G0.e_2(start, end, style))
        }
    }
    return W3.t_2.k
}

/**
 * Returns three string entries, TIMESTAMP, START and DURATION in that order, through W3.y_2.c0.
 */
fun buildTimestampMap(timing: y3.k_2, clock: F3.b_2): Map<*, *> {
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val startedAt = timing.b
    // DURATION is 0 when timing.b is 0. Otherwise the elapsed-realtime difference passed through
    // O.k_2.r is divided by 1000.0 and rounded up, so a result of 2500 gives 3 and exactly 2000
    // gives 2.
    val durationSeconds = if (startedAt == 0L) 0L else Math.ceil(O.k_2.r(elapsedRealtime - startedAt) / 1000.0).toLong()
    // The date comes from clock.a(), or from the current time when that is null. Any Throwable
    // during formatting leaves TIMESTAMP blank instead of failing the whole map.
    val timestamp = try {
        val format: DateFormat = H3.o_2.d
        format.format(clock.a() ?: Date())
    } catch (e: Throwable) {
        ""
    }
    val timestampEntry = V3.h_2("TIMESTAMP", timestamp)
    // START divides O.k_2.r(timing.a) by 1000 without the rounding-up step used for DURATION.
    val start = (O.k_2.r(timing.a) / 1000).toString()
    val startEntry = V3.h_2("START", start)
    val duration = durationSeconds.toString()
    return W3.y_2.c0(timestampEntry, startEntry, V3.h_2("DURATION", duration))
}

/**
 * Null is ignored and an IOException from close() is swallowed; any other exception still reaches
 * the caller.
 */
fun closeQuietly(closeable: B1.h_2?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            // ignored
        }
    }
}

/**
 * The Long holds x as float bits in its high 32 bits and y in its low 32 bits. Each is clamped, x
 * to bounds a..c and y to b..d, then repacked the same way. Example: bounds (0, 0, 100, 50) and
 * offset (120, -5) give (100, 0). A NaN coordinate fails both comparisons and is kept.
 */
fun clampOffsetToBounds(offset: Long, bounds: c0.c_2): Long {
    val xBits = (offset shr 32).toInt()
    val x = if (java.lang.Float.intBitsToFloat(xBits) < bounds.a) bounds.a else if (java.lang.Float.intBitsToFloat(xBits) > bounds.c) bounds.c else java.lang.Float.intBitsToFloat(xBits)
    val yBits = (offset and 0xffffffffL).toInt()
    val y = if (java.lang.Float.intBitsToFloat(yBits) < bounds.b) bounds.b else if (java.lang.Float.intBitsToFloat(yBits) > bounds.d) bounds.d else java.lang.Float.intBitsToFloat(yBits)
    return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}

/**
 * All four edges count as inside; for example, x equal to bounds.c passes. A NaN coordinate makes
 * a comparison false, so the result is false.
 */
fun isWithinBounds(bounds: c0.c_2, x: Float, y: Float): Boolean {
    val left = bounds.a
    return x <= bounds.c && left <= x && y <= bounds.d && bounds.b <= y
}

/**
 * bytes.size, 0 and byteCount go to F4.c_2.a before E4.E_2 is built, so the body is created only
 * if that call returns normally.
 */
fun toRequestBody(byteCount: Int, contentType: E4.v_2?, bytes: ByteArray): E4.E_2 {
    F4.c_2.a(bytes.size, 0, byteCount)
    return E4.E_2(byteCount, contentType, bytes)
}

/**
 * The charset starts as s4.a_2.a. If E4.v_2.a finds a charset in contentType, that charset encodes
 * the string and contentType is kept. If it finds none, "; charset=utf-8" is appended and the
 * result is parsed with P4.h_2.P, so text/plain becomes text/plain; charset=utf-8; a parse failure
 * leaves the type null. A null contentType keeps both the default charset and a null type.
 */
fun String.toRequestBody(contentType: E4.v_2?): E4.E_2 {
    var resolvedType: E4.v_2? = contentType
    var charset: Charset = s4.a_2.a
    if (contentType != null) {
        val declared = E4.v_2.a(contentType)
        if (declared == null) {
            val withCharset = "$contentType; charset=utf-8"
            resolvedType = try {
                P4.h_2.P(withCharset)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            charset = declared
        }
    }
    val bytes = this.toByteArray(charset)
    return toRequestBody(bytes.size, resolvedType, bytes)
}

/**
 * N3.y_2.A builds the result from 0, a width bound, 0 and S0.a_2.g(constraints). The bound is
 * S0.a_2.h(constraints) when S0.a_2.d(constraints) holds and either softWrap is set or v_2.s
 * matches overflow against 2, 4 or 5; otherwise it is Int.MAX_VALUE. If the bound differs from
 * S0.a_2.j(constraints), it is replaced by O.k_2.v of m0_2.o(maxWidth), S0.a_2.j and the bound.
 */
fun computeConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxWidth: Float): Long {
    return N3.y_2.A(
        0,
        when {
            (softWrap || v_2.s(overflow, 2) || v_2.s(overflow, 4) || v_2.s(overflow, 5)) && S0.a_2.d(constraints) -> S0.a_2.h(constraints)
            else -> Int.MAX_VALUE
        }.let { if (S0.a_2.j(constraints) != it) O.k_2.v(m0_2.o(maxWidth), S0.a_2.j(constraints), it) else it },
        0,
        S0.a_2.g(constraints)
    )
}

/**
 * offset comes back unchanged unless layoutState.d() gives coordinates and layoutState.e holds a
 * t0.q_2. Then it is mapped with coordinates.f(value, offset) only when D() is true on both;
 * otherwise the original offset is used, and either value passes through c0.b_2 and its a.
 */
fun adjustForScroll(layoutState: Y0_2, offset: Long): Long {
    var result = offset
    val coordinates = layoutState.d()
    if (coordinates != null) {
        val value = layoutState.e.value as t0.q_2?
        val converted = if (value != null) {
            val mapped = if (coordinates.D() && value.D()) coordinates.f(value, offset) else offset
            c0.b_2(mapped)
        } else {
            null
        }
        if (converted != null) {
            result = converted.a
        }
    }
    return result
}

/**
 * Returns 1 for bold, 2 for italic, 3 for both and 0 for neither. Bold means the weight compares
 * at or above K0.x_2.n; italic means K0.t_2.a(style, 1) is true. Example: a weight above n with an
 * italic style gives 3.
 */
fun resolveTextDecoration(weight: K0.x_2, style: Int): Int {
    val comparison = weight.a(K0.x_2.n)
    val isBold = if (comparison >= 0) 1 else 0
    val isItalic = K0.t_2.a(style, 1)
    return when {
        isItalic && isBold != 0 -> 3
        isBold != 0 -> 1
        isItalic -> 2
        else -> 0
    }
}

/**
 * Returns K0.x_2.q, the same weight that KeyValueRow uses for values and that the panel title
 * uses.
 */
fun defaultTextStyle(): K0.x_2 {
    return K0.x_2.q
}

/**
 * Starting nextSpanTransition at start - 1 finds a MetricAffectingSpan boundary anywhere in
 * start..end, including one exactly at start. With no boundary, or with text that is not Spanned,
 * paint measures the whole range in one call.
 */
fun measureTextBounds(startIn: Int, end: Int, paint: TextPaint, text: CharSequence): Rect {
    var start = startIn
    if (text is Spanned) {
        val spanned: Spanned = text
        if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
            val rect = Rect()
            val runBounds = Rect()
            val runPaint = TextPaint()
            var nextSpanTransition: Int
            // Measure each run with the spans that affect its metrics applied.
            while (start < end) {
                nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan::class.java)
                val spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan::class.java)
                // runPaint is reset from paint for every run, so spans from one run never carry
                // into the next. Spans whose start equals their end are skipped.
                runPaint.set(paint)
                for (span in spans) {
                    if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                        span.updateMeasureState(runPaint)
                    }
                }
                // The CharSequence overload of getTextBounds exists from API 29. Older versions
                // measure text.toString() with the same indices.
                if (Build.VERSION.SDK_INT >= 29) {
                    runPaint.getTextBounds(text, start, nextSpanTransition, runBounds)
                } else {
                    runPaint.getTextBounds(text.toString(), start, nextSpanTransition, runBounds)
                }
                // Runs are placed end to end: their widths accumulate into right while left stays
                // 0, top takes the minimum and bottom the maximum. Because rect starts at all
                // zeros, top never exceeds 0 and bottom never drops below 0. Example: runs 30 and
                // 40 wide give right = 70.
                val right = rect.right
                rect.right = runBounds.width() + right
                rect.top = Math.min(rect.top, runBounds.top)
                rect.bottom = Math.max(rect.bottom, runBounds.bottom)
                start = nextSpanTransition
            }
            return rect
        }
    }
    val rect = Rect()
    if (Build.VERSION.SDK_INT >= 29) {
        paint.getTextBounds(text, start, end, rect)
    } else {
        paint.getTextBounds(text.toString(), start, end, rect)
    }
    return rect
}

/**
 * For non-empty text, layout.a(offset) is returned when paragraphs.d puts offset on the same line
 * as the previous or the next position. Offset 0 skips the previous check, and offset equal to the
 * length skips the next check. Otherwise, and always for empty text, layout.g(offset) is used.
 */
fun resolveCursorRect(layout: G0.J_2, offset: Int): R0.j_2 {
    val input = layout.a
    if (input.a.b.length != 0) {
        val paragraphs = layout.b
        val line = paragraphs.d(offset)
        if (offset != 0 && line == paragraphs.d(offset - 1) || offset != input.a.b.length && line == paragraphs.d(offset + 1)) {
            return layout.a(offset)
        }
    }
    return layout.g(offset)
}

/**
 * selection holds the start offset in its high 32 bits and the end offset in its low 32 bits; for
 * example, (3 shl 32) or 7 means 3 to 7. Each end is resolved with resolveCursorRect into an F.r_2
 * with 1L, and L_2.g(selection) supplies the reversed flag. When skipSelection is true this is
 * skipped and the X_2 carries null, but the F.q_2 layout info is built in both cases.
 */
fun createSelectionState(layout: G0.J_2, currentIndex: Int, startIndex: Int, endIndex: Int, selection: Long, skipSelection: Boolean, isPrimary: Boolean): X_2 {
    val selectionInfo: s_2? = if (skipSelection) {
        null
    } else {
        val startOffset = (selection shr 32).toInt()
        val startDirection = resolveCursorRect(layout, startOffset)
        val startAnchor = F.r_2(startDirection, startOffset, 1L)
        val endOffset = (selection and 0xffffffffL).toInt()
        val endDirection = resolveCursorRect(layout, endOffset)
        val endAnchor = F.r_2(endDirection, endOffset, 1L)
        val reversed = L_2.g(selection)
        s_2(startAnchor, endAnchor, reversed)
    }
    val layoutInfo = F.q_2(currentIndex, startIndex, endIndex, layout)
    return X_2(isPrimary, selectionInfo, layoutInfo)
}

/**
 * The range is removed through buffer.c with an empty replacement after its ends are ordered, so
 * (7, 3) removes 3..7. composition is captured before buffer.c runs. If there was one, its range
 * is adjusted with P4.h_2.L(min, max, 0, composition.a): when L_2.c is true for the result the
 * composition is cleared with buffer.e(null), otherwise it is set to the adjusted bounds.
 */
fun setSelectionRange(buffer: A.b_2, start: Int, end: Int) {
    val composition = buffer.e
    val min = Math.min(start, end)
    val max = Math.max(start, end)
    buffer.c("", min, max)
    if (composition == null) {
        return
    }
    val adjusted = P4.h_2.L(min, max, 0, composition.a)
    if (L_2.c(adjusted)) {
        buffer.e(null)
    } else {
        buffer.d(L_2.f(adjusted), L_2.e(adjusted), null)
    }
}

/**
 * The cursor ends at min + text.length even when only the differing middle is written. Example:
 * buffer hello, range 0..5, text help: the prefix hel matches and the suffix check stops at p
 * against o, so only 3..5 is replaced with p and the cursor lands at 4.
 */
fun replaceSelection(buffer: A.b_2, start: Int, end: Int, text: CharSequence) {
    val min = Math.min(start, end)
    var max = Math.max(start, end)
    var textStart = 0
    var bufferStart = min
    // Skip the common prefix and suffix so only the changed part is replaced.
    while (bufferStart < max && textStart < text.length && text[textStart] == buffer.b[bufferStart]) {
        textStart++
        bufferStart++
    }
    var textEnd = text.length
    // The suffix loop stops at bufferStart and textStart, so it never matches characters the
    // prefix loop already consumed. Example: buffer aa, range 0..2, text a gives a prefix of 1,
    // and then 1..2 is replaced with nothing.
    while (max > bufferStart && textEnd > textStart && text[textEnd - 1] == buffer.b[max - 1]) {
        textEnd--
        max--
    }
    // When the prefix and suffix cover everything, buffer.c is skipped; buffer.e(null) and
    // buffer.g = null run instead.
    if (bufferStart != max || textStart != textEnd) {
        buffer.c(text.subSequence(textStart, textEnd), bufferStart, max)
    } else {
        buffer.e(null)
        buffer.g = null
    }
    val cursor = text.length + min
    buffer.f(x1.c_2.p(cursor, cursor))
}

/**
 * The listed Character.getType values are the punctuation categories: dash, start, end, connector,
 * other, initial quote and final quote. Example: '-' and '_' return true, while letters, digits,
 * spaces and math symbols such as '+' return false.
 */
fun isWordBreakChar(codePoint: Int): Boolean {
    return when (Character.getType(codePoint)) {
        20, 21, 22, 23, 24, 29, 30 -> true
        else -> false
    }
}

/**
 * With an empty map the returned list is empty and predicate is never called.
 */
fun filterKeys(map: Map<*, *>, predicate: j4.c_2): ArrayList<Any?> {
    val collected = LinkedHashMap<Any?, Any?>()
    val iterator = map.entries.iterator()
    if (!iterator.hasNext()) {
        val keys = ArrayList<Any?>()
        for (key in collected.keys) {
            if (predicate.a(key as String) as Boolean) {
                keys.add(key)
            }
        }
        return keys
    }
    // Any entry is rejected: a null value fails the null check, any other value the cast.
    if (iterator.next().value == null) {
        k4.j_2.b(null)
        throw NullPointerException()
    }
    throw ClassCastException()
}

/**
 * Returns "sha256/" followed by the padded encoding of the SHA-256 digest of the certificate's
 * encoded public key. The digest covers keyString.a() bytes of keyBytes, where keyString is the
 * W4.j_2 built from keyBytes. SHA-256 yields 32 bytes, so out has (32 + 2) / 3 * 4 = 44 slots and
 * fullEnd is 30. Ten full groups fill 40 slots, and the two leftover bytes take the remainder-2
 * branch with one '='.
 */
@Throws(NoSuchAlgorithmException::class)
fun computeSha256Pin(certificate: X509Certificate): String {
    val builder = StringBuilder("sha256/")
    val encoded = certificate.publicKey.encoded
    val length = encoded.size
    val byteCount = encoded.size.toLong()
    O3.a_2.l(byteCount, 0, length)
    val keyBytes = W3.m_2.a0(0, length, encoded)
    val keyString = W4.j_2(keyBytes)
    val digester = MessageDigest.getInstance("SHA-256")
    digester.update(keyBytes, 0, keyString.a())
    val digest = digester.digest()
    W4.j_2(digest)
    // Base64 encoding of the digest, padded with '='.
    val alphabet = W4.a_2.a
    val out = ByteArray((digest.size + 2) / 3 * 4)
    val fullEnd = digest.size - digest.size % 3
    var index = 0
    var outIndex = 0
    while (index < fullEnd) {
        val first = digest[index].toInt()
        val second = digest[index + 1].toInt()
        val third = digest[index + 2].toInt()
        index += 3
        // Bytes are masked with 0xff before right shifts because toInt() sign-extends: byte -1
        // becomes -1, and -1 shr 2 is still -1, whereas 255 shr 2 gives the valid index 63.
        out[outIndex] = alphabet[(first and 0xff) shr 2]
        out[outIndex + 1] = alphabet[((first and 3) shl 4) or ((second and 0xff) shr 4)]
        out[outIndex + 2] = alphabet[((second and 0xf) shl 2) or ((third and 0xff) shr 6)]
        out[outIndex + 3] = alphabet[third and 0x3f]
        outIndex += 4
    }
    // A remainder of 1 writes two indices and two '=', and a remainder of 2 writes three indices
    // and one '='; the last index holds only the bits that remain. A remainder of 0 adds nothing.
    when (digest.size - fullEnd) {
        1 -> {
            val first = digest[index].toInt()
            out[outIndex] = alphabet[(first and 0xff) shr 2]
            out[outIndex + 1] = alphabet[(first and 3) shl 4]
            out[outIndex + 2] = '='.code.toByte()
            out[outIndex + 3] = '='.code.toByte()
        }
        2 -> {
            val first = digest[index].toInt()
            val second = digest[index + 1].toInt()
            out[outIndex] = alphabet[(first and 0xff) shr 2]
            out[outIndex + 1] = alphabet[((first and 3) shl 4) or ((second and 0xff) shr 4)]
            out[outIndex + 2] = alphabet[(second and 0xf) shl 2]
            out[outIndex + 3] = '='.code.toByte()
        }
    }
    return builder.append(String(out, s4.a_2.a)).toString()
}

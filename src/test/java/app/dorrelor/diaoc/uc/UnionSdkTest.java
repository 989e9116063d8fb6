package app.dorrelor.diaoc.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrelor.jni.CDorreLor;

import org.junit.Test;

public class UnionSdkTest extends GameTestBase {

    @Test
    public void initReachesTheEngine() {
        CDorreLor.setDorreLorListener();
        CDorreLor.doInit();
        idle();
        assertEquals("nativeDorreLorCallback(INIT, 0, success, null)", lastToEngine());
        assertTrue(CDorreLor.isInit());
        CDorreLor.doLogin();
        idle();
        System.out.println(engine());
    }
}

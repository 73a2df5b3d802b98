/*
 * Checks the protocol map that WSProtocolUtil builds for live-room WebSocket messages: a Builder
 * takes a code and named params, build() gives the util, and get(flag) or get() returns a map
 * holding "code", "isShowUI" and a nested "param" map.
 */
package com.braravex.zqmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braravex.deepcube.util.WSProtocolUtil;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live room's WebSocket messages are built by WSProtocolUtil: code, params and the UI flag. */
@RunWith(RobolectricTestRunner.class)
public class WSProtocolUtilTest {
  @Test
  public void builderPutsCodeParamsAndUiFlag() {
    WSProtocolUtil util = new WSProtocolUtil.Builder(10001).params("room", "7").params("uid", 3).build();
    Map<String, Object> protocol = util.get(true);
    assertEquals(10001, protocol.get("code"));
    assertEquals(true, protocol.get("isShowUI"));
    Map<?, ?> param = (Map<?, ?>) protocol.get("param");
    assertEquals("7", param.get("room"));
    // Expecting Integer 3 checks that the param keeps the boxed value handed to params(), not a
    // string form of it.
    assertEquals(3, param.get("uid"));
  }

  @Test
  public void codeClearsParamsSetBeforeIt() {
    WSProtocolUtil.Builder builder = new WSProtocolUtil.Builder().params("lost", 1);
    Map<String, Object> protocol = builder.code(273).build().get();
    assertFalse(((Map<?, ?>) protocol.get("param")).containsKey("lost"));
    assertTrue(protocol.containsKey("code"));
    assertEquals(false, protocol.get("isShowUI"));
  }
}

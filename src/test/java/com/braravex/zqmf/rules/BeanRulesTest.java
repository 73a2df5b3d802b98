/*
 * Builds protobuf bytes for the score list reply by hand with reply. It checks that ScoreNew.Score
 * reads msg_code and data past unknown fields and rejects truncated input. It then checks that
 * AppConfig.getAllBean turns the data text into a ScoreAllBean in four cases: an object with data
 * and interest arrays, a bare array, unreadable text, or no reply at all. The last test checks the
 * type that member beans and pay-params builders report.
 */
package com.braravex.zqmf.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.braravex.zqmf.bean.ChannelBean;
import com.braravex.zqmf.bean.MemberBoxBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.MyMemberDataBean;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreNew;
import com.braravex.zqmf.config.AppConfig;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import com.braravex.zqmf.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The score list reply (protobuf bytes, then its JSON) and the member beans whose type picks a row or a check. */
@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {
  @Before
  public void setUp() {
    TestBackend.reset(); // the app keeps the base address in static fields
  }

  /** A reply with msg_code 9004, unknown fields of each wire type, then the data text. */
  private static byte[] reply(String json) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] data = json.getBytes(StandardCharsets.UTF_8);
    out.write(0x08); out.write(0xAC); out.write(0x46);             // 1: varint 9004
    out.write(0x19); out.write(new byte[8], 0, 8);                 // 3: fixed64
    out.write(0x25); out.write(new byte[4], 0, 4);                 // 4: fixed32
    out.write(0x2A); out.write(2); out.write('x'); out.write('y'); // 5: other bytes
    out.write(0x30); out.write(0x96); out.write(0x01);             // 6: varint 150
    // The length is written as a single byte, so the JSON must stay under 128 UTF-8 bytes to read
    // as a one-byte length.
    out.write(0x12); out.write(data.length); out.write(data, 0, data.length); // 2: data
    return out.toByteArray();
  }

  @Test
  public void scoreReplySkipsUnknownFieldsAndRefusesTruncatedBytes() throws IOException {
    // The unknown fields sit between msg_code and data, so data is found only if the parser skips
    // every wire type correctly.
    ScoreNew.Score score = ScoreNew.Score.parseFrom(reply("[]"));
    assertEquals(9004, score.getMsgCode());
    assertEquals("[]", score.getData());
    byte[] whole = reply("{\"data\":[]}");
    try {
      // Dropping the last two bytes leaves the data field shorter than its stated length, which
      // parseFrom must report as an IOException.
      ScoreNew.Score.parseFrom(Arrays.copyOf(whole, whole.length - 2));
      fail("truncated reply read");
    } catch (IOException expected) {
      // the list keeps what it shows
    }
  }

  @Test
  public void allBeanReadsMatchesAndFollowedIdsInEitherForm() throws IOException {
    AppConfig config = new AppConfig();
    // Object form with a null bean passed in: data gives two matches, interest gives the followed
    // ids, and the extra key is ignored.
    ScoreAllBean both = config.getAllBean(null, ScoreNew.Score.parseFrom(
        reply("{\"data\":[{\"gsm_match_id\":\"1\"},{\"gsm_match_id\":\"2\"}],\"interest\":[\"2\"],\"extra\":1}")));
    assertEquals(2, both.getData().size());
    assertEquals(Arrays.asList("2"), both.getInterest());
    // Array form: the array becomes the match list and interest stays empty.
    ScoreAllBean list = config.getAllBean(new ScoreAllBean(), ScoreNew.Score.parseFrom(reply("[{\"gsm_match_id\":\"3\"}]")));
    assertEquals(1, list.getData().size());
    assertTrue(list.getInterest().isEmpty());
    // Unreadable data, and a null reply, both give empty lists instead of an exception.
    ScoreAllBean bad = config.getAllBean(null, ScoreNew.Score.parseFrom(reply("{oops")));
    assertTrue(bad.getData().isEmpty() && bad.getInterest().isEmpty());
    assertTrue(config.getAllBean(null, null).getData().isEmpty());
  }

  @Test
  public void memberTypesPickTheRowAndTheCheck() {
    // A MemberBoxBean gives type 1 and a ChannelBean 2; the three-argument builder gives 2, while
    // the four-argument one given 1 gives 1 and keeps shop id "s1".
    assertEquals(1, new MyMemberDataBean(new MemberBoxBean()).getType());
    assertEquals(2, new MyMemberDataBean(new ChannelBean()).getType());
    assertEquals(2, new MemberPayParamsModel.Builder("u1", "s1", "9.9").buildParamsBySuperMember(null).getType());
    MemberPayParamsModel box = new MemberPayParamsModel.Builder("u1", "s1", 1, "9.9").buildParamsBySuperMember(null);
    assertEquals(1, box.getType());
    assertEquals("s1", box.getShopId());
  }
}

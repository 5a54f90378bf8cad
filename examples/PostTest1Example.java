/*
 * Drives PostTest1 from main: each httpPost sends whatever PostTest1.url and PostTest1.param hold
 * at that moment, so the order of calls decides what goes out.
 */
import com.example.text.PostTest1;
import com.example.text.UtilNetBaseJson;

// Posts PostTest1's three requests: the points history, the balance and the card types.
public class PostTest1Example {
	public static void main(String[] args)
	{
		PostTest1.vvv();
		PostTest1.GetIntegral();
		UtilNetBaseJson.httpPost(PostTest1.url, PostTest1.param);
		PostTest1.Post2();
		UtilNetBaseJson.httpPost(PostTest1.url, PostTest1.param);
	}
}

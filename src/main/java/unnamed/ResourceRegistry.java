/*
 * Sends each request to a single shared RequestExecutor and casts the result to the type that
 * matches the request; a result of any other type throws ClassCastException.
 */
package unnamed;

public class ResourceRegistry {
	
	private static RequestExecutor registry = new RequestExecutor();
	
	public static DataResponse getDataResponse(DataRequest item) {
		return (DataResponse)registry.execute(item);
	}
	
	public static LinkCard getLinkCard(LinkCardRequest item) {
		return (LinkCard)registry.execute(item);
	}
	
	public static SocialUserInfo getSocialUserInfo(BarGetRequest item) {
		return (SocialUserInfo)registry.execute(item);
	}
}

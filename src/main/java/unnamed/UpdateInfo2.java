/*
 * Plain holder for one update's metadata: DownloadTask4 reads the download url from getUpdateUrl
 * and passes the whole object to the file manager and download store to choose and check the
 * target file.
 */
package unnamed;

/**
 * update package info model
 */
public class UpdateInfo2 {

	private boolean forced;
	private String updateUrl;
	private String updateContent;
	private int versionCode;
	private String versionName;
	private boolean ignore;
	private String fileName;
	private String md5;

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public boolean isForced() {
		return forced;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public void setIgnore(boolean ignore) {
		this.ignore = ignore;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	/**
	 * The md5 is stored as given; no checksum is computed or compared in this class.
	 */
	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getFileName() {
		return fileName;
	}

	public boolean isIgnore() {
		return ignore;
	}

	/**
	 * The text leaves out fileName and md5, so two instances differing only in those fields print
	 * the same.
	 */
	@Override
	public String toString() {
		return "Update{" +
				", forced=" + forced +
				", updateContent='" + updateContent + '\'' +
				", updateUrl='" + updateUrl + '\'' +
				", versionCode=" + versionCode +
				", versionName='" + versionName + '\'' +
				", ignore=" + ignore +
				'}';
	}

}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略目录：每个分类（广告位类型 + 策略 id）下按出价区间分段，每段给出平台与 ecpm 档位的概率
 */
public class Catalog implements Serializable {
    private ArrayList<Category> categories;
    private ArrayList<Category> archived;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories == null || categories instanceof ArrayList
                ? (ArrayList<Category>) categories : new ArrayList<>(categories);
    }

    public ArrayList<Category> getArchived() {
        return archived;
    }

    public void setArchived(ArrayList<Category> archived) {
        this.archived = archived;
    }

    /** 一个广告位类型的一套策略 */
    public static class Category implements Serializable {
        private String name;
        private String code;
        private int position;
        private ArrayList<Section> sections;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public ArrayList<Section> getSections() {
            return sections;
        }

        public void setSections(ArrayList<Section> sections) {
            this.sections = sections;
        }
    }

    /** 一个出价区间：适用平台、优先级与各档位 */
    public static class Section implements Serializable {
        private List<String> labels;
        private ArrayList<Measurement> measurements;
        private int priority;
        private int startOffset;
        private int endOffset;

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public ArrayList<Measurement> getMeasurements() {
            return measurements;
        }

        public void setMeasurements(ArrayList<Measurement> measurements) {
            this.measurements = measurements;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getStartOffset() {
            return startOffset;
        }

        public void setStartOffset(int startOffset) {
            this.startOffset = startOffset;
        }

        public int getEndOffset() {
            return endOffset;
        }

        public void setEndOffset(int endOffset) {
            this.endOffset = endOffset;
        }
    }

    /** 一个 ecpm 档位与其概率 */
    public static class Measurement implements Serializable {
        private int rank;
        private int count;
        private String index;
        private double weight;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}

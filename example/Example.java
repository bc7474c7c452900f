/*
 * Runs four library utilities one after another from main and prints each result. The first is a
 * failing empty-text assertion, caught as a ServiceException. Then a template is filled through
 * PlaceHolderString, a bean property is set and read back by name through GetSetter, and a parsed
 * date is shifted by one month and reformatted. The steps share no state, and only the first
 * relies on catching an exception.
 */
import com.mellanix.baize.common.exception.ServiceException;
import com.mellanix.baize.common.util.AssertUtils;
import com.mellanix.baize.common.util.DateUtils;
import com.mellanix.baize.common.util.GetSetter;
import com.mellanix.baize.common.util.PlaceHolderString;
import com.mellanix.baize.common.util.TypeConvertorFactory;

import java.util.Date;

/**
 * Uses the library as a calling program would. Run after `mvn -B -q compile` with
 * `java -cp target/classes example/Example.java`.
 */
public class Example {

    public static class User {
        private Integer age;

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }
    }

    public static void main(String[] args) {
        try {
            // Empty text fails the check, so the catch prints the exception's code and message and
            // main goes on.
            AssertUtils.notEmpty("", "name");
        } catch (ServiceException e) {
            System.out.println("assert: " + e.getCode() + " " + e.getMessage());
        }

        String text = new PlaceHolderString("Hello ${name}, you have ${count} messages")
                .setHolderValue("name", "Bob").setHolderValue("count", "3").getReplacedString();
        System.out.println("placeholder: " + text);

        User user = new User();
        GetSetter getSetter = new GetSetter(user, TypeConvertorFactory.newBuilder().build());
        // The text "30" reaches the Integer setter through the factory's default convertors, as
        // GetSetterTest also shows with "42".
        getSetter.set("age", "30");
        System.out.println("getsetter: age = " + getSetter.get("age"));

        Date date = DateUtils.parseDate("2024-01-31 08:30:00", DateUtils.DateFormat.FORMAT_DATE_TIME_3);
        // January 31 plus one month lands on February 29 in 2024, as the month case in
        // DateUtilsTest shows, so this prints 2024/02/29 08:30.
        Date nextMonth = DateUtils.plusMonths(date, 1);
        System.out.println("date: " + DateUtils.formatDate(nextMonth, "yyyy/MM/dd HH:mm"));
    }
}
